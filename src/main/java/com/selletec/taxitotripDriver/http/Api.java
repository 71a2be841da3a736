/*
 * Builds the driver backend endpoint URLs once, when the class is loaded, by appending a path to a
 * host read from JVM system properties. Every endpoint constant concatenates HOST_STRING, so its
 * value is fixed to whatever HOST_STRING held at load time. The WebSocket address is configured
 * separately and is not derived from HOST_STRING.
 */
package com.selletec.taxitotripDriver.http;

/**
 * Static initializers run in declaration order, so the two host fields are set before any endpoint
 * constant reads HOST_STRING; moving the host fields below the constants would be an illegal
 * forward reference and would not compile.
 */
public class Api {
    public static String HOST_STRING = System.getProperty("api.host", "https://api.rideservice.example");
    /**
     * Holds the full socket URL, path included, overridable through "api.websocket"; because it is
     * not built from HOST_STRING, setting "api.host" alone leaves it unchanged.
     */
    public static String HOST_WEBSOCKET = System.getProperty("api.websocket", "wss://api.rideservice.example/webSocketServer");
    //侧边栏菜单
    //登录
    public static final String LOGIN = HOST_STRING + "/driver/login";
    //注册
    public static final String REGISTER = HOST_STRING + "/driver/register";
    //注册填写信息
    public static final String REGISTER_INFO = HOST_STRING + "/driver/register/fill_driver_info";
    //注册完成
    public static final String REGISTER_FINISH = HOST_STRING + "/driver/register/finish_register";
    //退出
    public static final String LOGOUT = HOST_STRING + "/driver/logout";
    //获取验证码
    public static final String GET_SMS_CODE = HOST_STRING + "/system/get_sms_code";
    //获取国家码
    public static final String GET_LOGIN_CODE = HOST_STRING + "/system/find/country";
    //上传图片
    public static final String UPLOAD_IMG = HOST_STRING + "/system/upload_img";
    //忘记密码验证
    public static final String FORGET_PASSWORD = HOST_STRING + "/driver/login/forget_pwd";
    //菜单
    //个人中心
    public static final String PROFILE = HOST_STRING + "/driver/profile";
    //个人信息编辑
    public static final String EDIT = HOST_STRING + "/driver/profile/edit";
    //修改密码
    public static final String CHANGE_PASSWORD = HOST_STRING + "/driver/change_password";
    //绑定手机
    public static final String BIND_TEL = HOST_STRING + "/driver/profile/binding_tel";
    //订单
    public static final String ORDER_LIST = HOST_STRING + "/driver/order/list";//订单列表
    /**
     * Because HOST_STRING is not final, these concatenations are not compile-time constants, so
     * other classes read the value at run time instead of having a copy inlined when they are
     * compiled.
     */
    public static final String MESSAGE_CENTER = HOST_STRING + "/driver/messages";//消息中心
    /**
     * Unlike LAW_DETAIL, this path has no trailing slash, so an identifier appended directly to it
     * would be joined to the word "detail".
     */
    public static final String ORDER_DETAILS = HOST_STRING+"/driver/order/detail";//订单详情
    //我的钱包
    public static final String MY_PURSE = HOST_STRING + "/driver/my_finance";
    //提现
    public static final String WITHDRAWALS = HOST_STRING + "/driver/withdrawals";
    //二维码
    public static final String SHARE_QR_CODE = HOST_STRING + "/driver/share_qrcode";
    //个人设置
    public static final String LANGUAGE = HOST_STRING + "/system/language";
    //帮助与反馈
    public static final String FEEDBACK = HOST_STRING + "/system/feedback";
    //侧边栏菜单结束
    //系统
    //课程列表
    public static final String COURSE_LIST = HOST_STRING + "/driver/course/list";
    //课程详情
    public static final String COURSE_DETAIL = HOST_STRING + "/driver/course/detail";
    //报名签到
    public static final String COURSE_SIGN = HOST_STRING + "/driver/course/sign";
    //司机协议
    public static final String PRO_DRIVER = HOST_STRING + "/system/pro_driver";
    //更新位置
    public static final String DRIVER_POLYLINE = HOST_STRING + "/driver/polyline";
    //定位
    public static final String DRIVER_LOCATION = HOST_STRING + "/driver/location";
    //开启接单
    public static final String IS_WORK = HOST_STRING + "/driver/is_work";
    //关于我们
    public static final String ABOUT_US = HOST_STRING + "/system/about_us";
    //更新订单
    public static final String ORDER_CONFIRM = HOST_STRING + "/driver/order/order_confirm";
    //获取当前订单
    public static final String ORDER_CURRENT = HOST_STRING + "/driver/order/current";
    //接载客人
    public static final String SHUTTLE_GUESTS = HOST_STRING + "/driver/order/shuttle_guests";
    //计算车费
    public static final String CALCULATE_PRICE = HOST_STRING + "/driver/order/calculate_price";
    //到达
    public static final String ARRIVAL = HOST_STRING + "/driver/order/arrival";
    //完成行程费用确认
    public static final String PRICE_CONFIRM = HOST_STRING + "/driver/order/price_confirm";
    //账户信息
    public static final String PAY_ACCOUNT_INFO = HOST_STRING + "/driver/pay_account_info";
    //确认现金收款
    public static final String CONFIRM_CASH = HOST_STRING + "/driver/order/confirm_cash";
    //用户未到
    public static final String USER_MISS = HOST_STRING + "/driver/order/user_miss";
    //导游服务
    //开始导游服务
    public static final String SERVICE_START = HOST_STRING + "/driver/guide/service_start";
    //路线列表
    public static final String STROKE_LIST = HOST_STRING + "/driver/guide/stroke_list";
    //结束导游服务
    public static final String SERVICE_END = HOST_STRING + "/driver/guide/service_end";
    //费用确认
    public static final String DIR_PRICE_CONFIRM = HOST_STRING + "/driver/guide/price_confirm";
    //收费明细
    public static final String FEE_DETAIL = HOST_STRING + "/driver/guide/fee_detail";
    //确认现金收款
    public static final String DIR_CONFIRM_CASH = HOST_STRING + "/driver/guide/confirm_cash";
    //今日导服单数
    public static final String TODAY_GUIDE_NUM = HOST_STRING + "/driver/guide/today_guide_num";

    //获取法律详情
    public static final String LAW_DETAIL = HOST_STRING + "/system/get_law/";
    //获取车型
    public static final String CAR_TYPE = HOST_STRING + "/system/car_type";
    //行程规划
    public static final String PLANING_ROUTE = HOST_STRING + "/user/order/planning_route";
    //线路规划
    public static final String POLYLINE = HOST_STRING + "/driver/polyline";

}

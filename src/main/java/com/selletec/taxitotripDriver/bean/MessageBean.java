/*
 * The message list reply. MessageCenterAdapter shows each entry's title, create_time and content,
 * and create_time is a plain string that is shown as given.
 */
package com.selletec.taxitotripDriver.bean;

import java.util.List;

public class MessageBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

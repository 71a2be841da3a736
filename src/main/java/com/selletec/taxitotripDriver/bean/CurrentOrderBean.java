/*
 * The order in progress, nested as data.order with its id, car type, status and fees. Each nested
 * object stays null unless the reply sets it, so callers check data, then order, then fee.
 */
package com.selletec.taxitotripDriver.bean;

public class CurrentOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private int order_id;
            private int car_type;
            private int status;
            private FeeBean fee;

            public int getOrder_id() {
                return order_id;
            }

            public int getCar_type() {
                return car_type;
            }

            public int getStatus() {
                return status;
            }

            public FeeBean getFee() {
                return fee;
            }

            /** The same fee lines as an order's details. */
            public static class FeeBean extends MyOrdersDetailsBean.DataBean.FeeBean {
            }
        }
    }
}

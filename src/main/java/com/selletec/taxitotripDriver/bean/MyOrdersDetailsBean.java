/*
 * Details of one order: its id, order type, pricing mode, state, payment method, and the fee lines
 * under fee. Every fee figure is a double, and CurrentOrderBean reuses the fee class by extending
 * it.
 */
package com.selletec.taxitotripDriver.bean;

public class MyOrdersDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int order_id;
        /** 3 is a guide order. */
        private int order_type;
        /** 1 metered, 2 table price. */
        private int car_type;
        /** 5 waits for payment; above 5 it is paid. */
        private int status;
        /** 1 cash, any other the account. */
        private int pay_method;
        /**
         * Stays null unless the reply carries a fee object, so callers of getFee() must check it.
         */
        private FeeBean fee;

        public int getOrder_id() {
            return order_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public int getCar_type() {
            return car_type;
        }

        public int getStatus() {
            return status;
        }

        public int getPay_method() {
            return pay_method;
        }

        public FeeBean getFee() {
            return fee;
        }

        /**
         * Any field added here also appears in CurrentOrderBean's fee, which extends this class
         * and adds nothing of its own.
         */
        public static class FeeBean {
            private double total_cost;
            private double starting_fee;
            /**
             * total_distance and total_time sit beside the fees they price, but this class gives
             * them no unit.
             */
            private double total_distance;
            private double mileage_fee;
            private double total_time;
            private double timer_fee;
            private double tip_fee;
            private double remote_fee;

            public double getTotal_cost() {
                return total_cost;
            }

            public double getStarting_fee() {
                return starting_fee;
            }

            public double getTotal_distance() {
                return total_distance;
            }

            public double getMileage_fee() {
                return mileage_fee;
            }

            public double getTotal_time() {
                return total_time;
            }

            public double getTimer_fee() {
                return timer_fee;
            }

            public double getTip_fee() {
                return tip_fee;
            }

            public double getRemote_fee() {
                return remote_fee;
            }
        }
    }
}

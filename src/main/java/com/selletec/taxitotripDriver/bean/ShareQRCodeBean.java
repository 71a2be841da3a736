/*
 * The share reply. data.img holds the image as a string and is returned here without any decoding.
 */
package com.selletec.taxitotripDriver.bean;

public class ShareQRCodeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}

/*
 * The upload reply. data.img_url is the address string of the stored image, returned as given.
 */
package com.selletec.taxitotripDriver.bean;

public class UploadImgBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}

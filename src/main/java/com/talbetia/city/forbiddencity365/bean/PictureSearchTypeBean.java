package com.talbetia.city.forbiddencity365.bean;

/**
 * A collected photo as the older screens read it back: the photo id, as text, under
 * nameValuePairs.
 */
public class PictureSearchTypeBean {

    private NameValuePairsBean nameValuePairs;

    public NameValuePairsBean getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePairsBean nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public static class NameValuePairsBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

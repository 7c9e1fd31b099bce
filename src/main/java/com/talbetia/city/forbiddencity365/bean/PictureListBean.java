package com.talbetia.city.forbiddencity365.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the photo list (zjcPhoto/page): code 0 on success, the page's records and the total
 * count of records the query matches.
 */
public class PictureListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        /**
         * One photo. collection (1 = collected) and the sizes are kept on the client: the list
         * marks the stored collection on it, and height, picWidth and picHeight hold the measured
         * cell size. It travels to the detail screen inside an Intent.
         */
        public static class RecordsBean implements Parcelable {
            private int photoId;
            private String photoUrl;
            private String photoAddress;
            private String photoGrapherName;
            private String areaName;
            private int collection;
            private int height;
            private int picWidth;
            private int picHeight;

            public RecordsBean() {
            }

            protected RecordsBean(Parcel in) {
                photoId = in.readInt();
                photoUrl = in.readString();
                photoAddress = in.readString();
                photoGrapherName = in.readString();
                areaName = in.readString();
                collection = in.readInt();
                height = in.readInt();
                picWidth = in.readInt();
                picHeight = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(photoId);
                dest.writeString(photoUrl);
                dest.writeString(photoAddress);
                dest.writeString(photoGrapherName);
                dest.writeString(areaName);
                dest.writeInt(collection);
                dest.writeInt(height);
                dest.writeInt(picWidth);
                dest.writeInt(picHeight);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel in) {
                    return new RecordsBean(in);
                }

                @Override
                public RecordsBean[] newArray(int size) {
                    return new RecordsBean[size];
                }
            };

            public int getPhotoId() {
                return photoId;
            }

            public void setPhotoId(int photoId) {
                this.photoId = photoId;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getPhotoAddress() {
                return photoAddress;
            }

            public void setPhotoAddress(String photoAddress) {
                this.photoAddress = photoAddress;
            }

            public String getPhotoGrapherName() {
                return photoGrapherName;
            }

            public void setPhotoGrapherName(String photoGrapherName) {
                this.photoGrapherName = photoGrapherName;
            }

            public String getAreaName() {
                return areaName;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getPicWidth() {
                return picWidth;
            }

            public void setPicWidth(int picWidth) {
                this.picWidth = picWidth;
            }

            public int getPicHeight() {
                return picHeight;
            }

            public void setPicHeight(int picHeight) {
                this.picHeight = picHeight;
            }
        }
    }
}

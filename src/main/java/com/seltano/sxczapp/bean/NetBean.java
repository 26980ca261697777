/*
 * Carries the reply that lists web sites, and each NetData can be written to and read from a
 * Parcel so that site lists can be handed between components. The Parcel constructor reads the
 * four strings in exactly the order writeToParcel writes them. CREATOR is the hook Android uses to
 * rebuild single instances and arrays from a Parcel.
 */
package com.seltano.sxczapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * List of web sites, each with a picture and a link. Gson fills list with an ArrayList.
 */
public class NetBean extends BaseBean {
    private List<NetData> list;

    public List<NetData> getList() {
        return list;
    }

    public void setList(List<NetData> list) {
        this.list = list;
    }

    /**
     * Parcelable, because lists of these travel in fragment arguments.
     */
    public static class NetData implements Parcelable {
        /**
         * Kind of site ("新闻", "政府", "国内", "国际", "其他"), used as the tab filter.
         */
        private String author;
        private String title;
        private String photo;
        private String link;

        /**
         * No-argument constructor for instances built by deserialization or by hand; the Parcel
         * constructor is protected and needs a Parcel.
         */
        public NetData() {
        }

        /**
         * Reads author, title, photo and link in that order. A new field must be added at the same
         * position here and in writeToParcel, or values shift into the wrong fields.
         */
        protected NetData(Parcel in) {
            author = in.readString();
            title = in.readString();
            photo = in.readString();
            link = in.readString();
        }

        public static final Creator<NetData> CREATOR = new Creator<NetData>() {
            @Override
            public NetData createFromParcel(Parcel in) {
                return new NetData(in);
            }

            @Override
            public NetData[] newArray(int size) {
                return new NetData[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(author);
            dest.writeString(title);
            dest.writeString(photo);
            dest.writeString(link);
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}

package com.seltano.sxczapp.bean;

/**
 * Login reply. Every account has a user; a VIP account (type 99) has a vipUser as well.
 */
public class UserBean extends BaseBean {
    /**
     * Account type; 99 is a VIP account.
     */
    private int type;
    private VipUser vipUser;
    private User user;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VipUser getVipUser() {
        return vipUser;
    }

    public void setVipUser(VipUser vipUser) {
        this.vipUser = vipUser;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Profile of a VIP account. Also stored as JSON under the "vip_User" preference and read back.
     */
    public static class VipUser {
        /**
         * A String, because it is stored and read back as the String preference "user_id".
         */
        private String userId;
        private String name;
        private String headImg;
        private String intro;
        private String present;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPresent() {
            return present;
        }

        public void setPresent(String present) {
            this.present = present;
        }
    }

    public static class User {
        /**
         * A String, because it is stored and read back as the String preference "user_id".
         */
        private String userid;
        private String realname;
        private String headSrc;
        private String phone;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadSrc() {
            return headSrc;
        }

        public void setHeadSrc(String headSrc) {
            this.headSrc = headSrc;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

/*
 * Login reply parsed into nested beans: data holds the token, the user with its numeric id, and
 * the profile with its avatar.
 */
package com.like.cdxm.login.bean;

/**
 * 登录返回的用户信息
 */
public class LoginBean_XDMS {

    /**
     * Any nested object is null when its key is missing from the reply, so callers check each
     * level before reading deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private UserBean user;
        private UserProfileBean user_profile;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public UserProfileBean getUser_profile() {
            return user_profile;
        }

        public static class UserBean {
            /**
             * Kept as an int, unlike the string ids used in the list beans.
             */
            private int user_id;

            public int getUser_id() {
                return user_id;
            }
        }

        public static class UserProfileBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}

/*
 * Defines the request objects for user account calls: password and code login, registration,
 * password changes, logging off, account deletion, user detail lookup, identity verification and
 * individual applications. Each nested class is a Lombok data class created through its generated
 * builder, and its fields carry the request's values. All of them inherit the api name from the
 * interface default, and each returns its own action name, so the pair of names identifies the
 * call.
 */
package com.talravia.scyscz.api;

import com.hjq.http.annotation.HttpRename;

import lombok.Builder;
import lombok.Data;

/**
 * Nested request types implement this interface so that they pick up the shared api name below and
 * only need to supply getActionName.
 */
public interface UserApi extends BaseApi {

    @Override
    default String getApiName() {
        // The value is the same for every nested class, because none of them overrides it.
        return "UserApi";
    }

    /**
     * APP登录
     */
    @Data
    @Builder
    class LoginByPwd implements UserApi {
        String mobile;
        String pwd;

        @Override
        public String getActionName() {
            return "LoginByPwd";
        }
    }

    /**
     * 获取登录验证码
     */
    @Data
    @Builder
    class GetLoginValidateCode implements UserApi {
        String mobile;
        /**
         * EasyHttp sends this field under the key "type" rather than under the Java field name.
         */
        @HttpRename("type")
        Integer type_;

        @Override
        public String getActionName() {
            return "GetLoginValidateCode";
        }
    }

    /**
     * 登录通过验证码
     */
    @Data
    @Builder
    class LoginByValidateCode implements UserApi {
        String mobile;
        String validateCode;

        @Override
        public String getActionName() {
            return "LoginByValidateCode";
        }
    }

    /**
     * 注册
     */
    @Data
    @Builder
    class Register implements UserApi {
        String mobile;
        String pwd;
        String validateCode;

        @Override
        public String getActionName() {
            return "Register";
        }
    }

        /**
     * 通过验证码修改密码
     */
    @Data
    @Builder
    class UpPwdByCode implements UserApi {
        String mobile;
        String pwdNew;
        String validateCode;

        @Override
        public String getActionName() {
            return "UpPwdByCode";
        }
    }

    /**
     * 通过原密码修改新密码
     */
    @Data
    @Builder
    class UpPwd implements UserApi {
        /**
         * Unlike the code-based reset above, this request needs the user's id and current
         * password, not a mobile number and validation code.
         */
        String userID;
        String pwd;
        String pwdNew;

        @Override
        public String getActionName() {
            return "UpPwd";
        }
    }

    /**
     * 注销账号
     */
    @Data
    @Builder
    class LoginOff implements UserApi {
        String token;

        @Override
        public String getActionName() {
            return "LoginOff";
        }
    }

    /**
     * app 删除账号
     */
    @Data
    @Builder
    class DelAccount implements UserApi {
        String userID;//用户id

        @Override
        public String getActionName() {
            return "DelAccount";
        }
    }

    /**
     * 获取用户详情
     */
    @Data
    @Builder
    class GetUserByIdDetail implements UserApi {
        /**
         * The field is spelled lowercase userid, unlike userID in the other classes, and with no
         * rename annotation that spelling is the key that gets sent.
         */
        String userid;//用户id

        @Override
        public String getActionName() {
            return "GetUserByIdDetail";
        }
    }

    /**
     * 用户实名认证
     */
    @Data
    @Builder
    class UserCertification implements UserApi {
        String name;
        String userID;
        String idCard;
        String idCardUp;
        String idCardDw;
        String sex;
        String age;
        String education;
        String province;
        String city;

        @Override
        public String getActionName() {
            return "UserCertification";
        }
    }

    /**
     * 个人申请
     */
    @Data
    @Builder
    class ApplyIndividual implements UserApi {
        String userID;//用户id
        @HttpRename("type")
        int type_;

        @Override
        public String getActionName() {
            return "ApplyIndividual";
        }
    }

}

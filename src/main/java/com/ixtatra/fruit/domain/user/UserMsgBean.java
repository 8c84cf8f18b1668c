package com.ixtatra.fruit.domain.user;

import com.ixtatra.fruit.domain.login.UserinfoBeans;

/**
 * The user record UserInfo answers: the same keys as the login's userinfo.
 */
public class UserMsgBean extends UserinfoBeans {
}

package com.dorririo.userapp.Model.LoginRegister;

/**
 * Login response type named by AppAPI.login; no code here reads any of its members.
 */
public class LoginModel {
}

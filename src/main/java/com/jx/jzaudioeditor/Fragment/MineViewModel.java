package com.jx.jzaudioeditor.Fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Login state of the personal tab.
 */
public class MineViewModel extends ViewModel {

    private final MutableLiveData<Boolean> isLogin = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean login) {
        isLogin.setValue(login);
    }
}

package com.jess.arms.mvp;

/** Stand-in for MVPArms' presenter contract: released when its activity is destroyed. */
public interface IPresenter {
  void onDestroy();
}

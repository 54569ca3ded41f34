/*
 * Activity that toasts its package name on creation and exposes log, exitGame, pay and toast as
 * methods forwarding to LogUtil and GaUtils, with itself as context.
 */
package com.obvotor.gamecenter;

import android.os.Bundle;

public class TestActivity extends GaBaseActivity { 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GaUtils.toastPackageName(this);
	}
	
	public void log(String msg){
		LogUtil.i(msg);
	}
	
	public void exitGame(){
		GaUtils.exit(this);
	}
	
	public void pay(int payId){
		GaUtils.pay(this , payId);
	}
	
	public void toast(String content){
		GaUtils.toast(this , content);
	}
	
	
}

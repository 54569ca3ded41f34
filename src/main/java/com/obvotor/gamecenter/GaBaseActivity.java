/*
 * Runs GaUtils.initGame on every creation of this activity, but only after the Unity base
 * activity's onCreate has finished.
 */
package com.obvotor.gamecenter;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class GaBaseActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GaUtils.initGame(this);
    }
}

/*
 * Shows a splash screen that asks InterstitialMaster to fetch ad IDs, then reveals a start button
 * after a fixed delay. Tapping it asks InterstitialMaster to show an interstitial, and its closed
 * callback opens EnableActivityNew and finishes this screen.
 */
package com.torvora.banglakeyboard.banglalanguage.viewss.activities_u;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.torvora.banglakeyboard.banglalanguage.AdsPackage.InterstitialAds.ActionOnAdClosedListener;
import com.torvora.banglakeyboard.banglalanguage.AdsPackage.InterstitialAds.InterstitialMaster;
import com.torvora.banglakeyboard.banglalanguage.EnableActivityNew;
import com.torvora.banglakeyboard.banglalanguage.R;

public class SplashActivityNew extends AppCompatActivity {
    ProgressBar progressBar;
    Button btn_start_splash;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        progressBar = findViewById(R.id.progresBar);
        btn_start_splash = findViewById(R.id.btn_start_splash);

        progressBar.setVisibility(View.VISIBLE);
        // The start button stays hidden until the delayed task below runs, so the user cannot move
        // on earlier.
        btn_start_splash.setVisibility(View.GONE);

        // Fetch Ad IDs
        try {
            // A failed fetch is only logged, and the splash goes on regardless.
            InterstitialMaster.getAdIDsFromFirebase(this,this);
        }catch (Exception e)
        {Log.d("Ads_",e.getMessage());}



        // After a delay, hide the progress bar and show the start button
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // This runs 5000 ms after onCreate and does not wait for the ad ID fetch to finish.
            progressBar.setVisibility(View.GONE);
            btn_start_splash.setVisibility(View.VISIBLE);
        }, 5000);


        btn_start_splash.setOnClickListener(v -> {
            InterstitialMaster.show_interstitial(SplashActivityNew.this, new ActionOnAdClosedListener() {
                @Override
                public void ActionAfterAd() {
                    Intent intent = new Intent(SplashActivityNew.this, EnableActivityNew.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                }
            });
        });

    }
}

package com.talvelor.model;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.widget.ImageView;

/** Shows the mobile signal's level (0-4) on the legacy lock screen's SIM icon as its image level. */
public class MyPhoneStateListener extends PhoneStateListener {
    public ImageView imageView;

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        if (this.imageView != null && signalStrength != null) {
            this.imageView.setImageLevel(signalStrength.getLevel());
        }
    }
}

package com.android.id.impl;

import android.content.Context;

/** Test stand-in for the phone vendor's id class that CommonProvider reads by reflection in mode 1. */
public class IdProviderImpl {
    public static String oaid;

    public String getOAID(Context context) {
        return oaid;
    }
}

/*
 * Runs in the background when FirstActivity.fetchApiKey finds no stored api_key; doInBackground
 * only registers a TokenSuccessListener on a Firebase instance-id request and returns at once.
 */
package com.melbeno.ckafairmonthy.Activity;

import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;

import unnamed.TokenSuccessListener;

public class TokenFetchTask extends AsyncTask<Void,Integer,Void> {

    public final FirstActivity firstActivity;

    public TokenFetchTask(FirstActivity activity) {
        this.firstActivity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {


        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new TokenSuccessListener(this));


        return null;
    }



}

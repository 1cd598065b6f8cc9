/*
 * Sets activity_main as its content in onCreate, after the super call, and adds no other
 * behaviour.
 */
package com.evredor.latakonlatifan.aktarminlazim;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

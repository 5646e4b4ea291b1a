/*
 * Empty ViewModel whose constructor does nothing and holds no state.
 */
package com.lanrelix.vip.me.model;

import androidx.lifecycle.ViewModel;

public class LiveRecordPlayModel extends ViewModel {
    public LiveRecordPlayModel() {

    }
}

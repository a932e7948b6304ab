/*
 * Shared string constants: the SharedPreferences file name and key names, grouped as
 * configuration, ADDRESS entries, ADS entries and redirect, enter and exit addresses.
 * BaseAppContext reads PREF and DEVICE_UUID.
 */
package com.cynelix.core.statics.config;

public interface Static {


    // Configuration
    String PREF = "ApplicationConfig";
    String DEVICE_UUID = "DEVICE_UUID";
    String IS_SCROLLING = "IS_SCROLLING";

    String ADDRESS = "ADDRESS";
    String ADDRESS_SET = "ADDRESS_SET";
    String ADDRESS_SHARE = "ADDRESS_SHARE";
    String ADDRESS_BIG = "ADDRESS_BIG";
    String ADDRESS_ITEMS_LIST = "ADDRESS_ITEMS_LIST";
    String ADDRESS_INFO = "ADDRESS_INFO";
    String ADDRESS_DOWNLOAD = "ADDRESS_DOWNLOAD";
    String ADDRESS_LIST = "ADDRESS_LIST";

    String ADS_ON_LIST = "ADS_ON_LIST";
    String ADS_ON_PREVIEW = "ADS_ON_PREVIEW";
    String ADS_PREVIEW_COUNT = "ADS_PREVIEW_COUNT";
    String ADS_ON_SET = "ADS_ON_SET";
    String ADS_ON_SHARE = "ADS_ON_SHARE";
    String ADS_ON_DOWNLOAD = "ADS_ON_DOWNLOAD";
    String REDIRECT_URL = "REDIRECT_URL";
    String ENTER_ADDRESS = "ENTER_ADDRESS";
    String EXIT_ADDRESS = "EXIT_ADDRESS";
}

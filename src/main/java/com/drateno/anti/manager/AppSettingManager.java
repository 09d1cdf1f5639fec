/*
 * Holds one process-wide set of app identity values (key, region, versions, channel codes, device
 * id) in a single AppSetting. initSetting fills it from the Context, and the getters and setters
 * read or overwrite single fields. initSetting replaces the whole object, so values set earlier
 * through a setter are lost; call it first and apply setters afterwards. validation reports
 * whether the key, publish channel code and channel code are all non-empty.
 */
package com.drateno.anti.manager;

import android.content.Context;
import android.text.TextUtils;

import com.drateno.anti.entity.AppSetting;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.app.YAppUtils;
import com.drateno.sdk.kit.device.YDeviceUtils;
import com.drateno.sdk.kit.sdk.YSdkUtils;

public class AppSettingManager {

    public static final String TAG = "[Yodo1AntiAddiction] [AppSettingManager] ";

    /**
     * The one AppSetting that every accessor reads and writes. The constructor gives an empty one,
     * so getters called before initSetting return null fields rather than throwing.
     */
    private AppSetting mSetting;

    private static AppSettingManager instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static AppSettingManager getInstance(){
        if(instance == null){
            instance = new AppSettingManager();
        }
        return instance;
    }

    private AppSettingManager(){
        mSetting = new AppSetting();
    }

    public void initSetting(Context context, String appKey, String regionCode){
        // A fresh object discards values from any earlier initSetting or setter call, including
        // fields the Context cannot supply.
        mSetting = new AppSetting();

        mSetting.appKey = appKey;

        // Goes through setRegionCode so that a null or empty region gets the default code.
        setRegionCode(regionCode);

        mSetting.gameVersion = YAppUtils.getVersionName(context);

        mSetting.sdkVersion = "3.0.13";

        mSetting.channelCode = YSdkUtils.getChannelCode(context);
        // An empty or null channel code falls back to "Drateno". publishChannelCode and deviceId get
        // no fallback, so validation can still fail on publishChannelCode after this.
        if(TextUtils.isEmpty(mSetting.channelCode)){
            YLog.w(TAG + ", initSetting, ChannelCode is null, setDefaultValue : [Drateno]");
            mSetting.channelCode = "Drateno";
        }

        mSetting.publishChannelCode = YSdkUtils.getPublishCode(context);

        mSetting.deviceId = YDeviceUtils.getDeviceId(context);

        // getInstance() returns this same object, because the constructor is private and
        // initSetting runs on an existing instance.
        YLog.d(TAG + "initSetting, configs = " +  AppSettingManager.getInstance().toString());
    }

    public String getAppKey(){
        return mSetting.appKey;
    }

    public void setAppKey(String appKey){
        mSetting.appKey = appKey;
    }

    public String getChannelCode(){
        return mSetting.channelCode;
    }

    public void setChannelCode(String channelCode){
        mSetting.channelCode = channelCode;
    }

    public String getPublishChannelCode(){
        return mSetting.publishChannelCode;
    }

    public void setPublishChannelCode(String publishChannelCode){
        mSetting.publishChannelCode = publishChannelCode;
    }

    public String getGameVersion(){
        return mSetting.gameVersion;
    }

    public void setGameVersion(String gameVersion){
        mSetting.gameVersion = gameVersion;
    }

    public String getSdkVersion(){
        return mSetting.sdkVersion;
    }

    public void setSdkVersion(String sdkVersion){
        mSetting.sdkVersion = sdkVersion;
    }

    public String getDeviceId(){
        return mSetting.deviceId;
    }

    public void setDeviceId(String deviceId){
        mSetting.deviceId = deviceId;
    }

    /**
     * When the field is empty, the default is written back into the setting, so after the first
     * read the field holds the default even if it was never set.
     */
    public String getRegionCode(){
        if(TextUtils.isEmpty(mSetting.regionCode)){
            mSetting.regionCode = "00000000";
            return mSetting.regionCode;
        }else{
            return mSetting.regionCode;
        }
    }

    /**
     * Null and empty both map to the default code, so the stored region is non-empty after this
     * call.
     */
    public void setRegionCode(String regionCode){
        if(!TextUtils.isEmpty(regionCode)){
            mSetting.regionCode = regionCode;
        }else{
            mSetting.regionCode = "00000000";
        }
    }

    /**
     * Checks only these three fields; gameVersion, sdkVersion, deviceId and region may be empty
     * and still pass. For example, after initSetting with appKey "k" and a Context with no publish
     * code, this returns false.
     */
    public boolean validation(){
        if(TextUtils.isEmpty(mSetting.appKey)){
            return false;
        }

        if(TextUtils.isEmpty(mSetting.publishChannelCode)){
            return false;
        }
        if(TextUtils.isEmpty(mSetting.channelCode)){
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[AppSetting] ");
        sb.append("appKey = ").append(mSetting.appKey);
        sb.append(", gameVersion = ").append(mSetting.gameVersion);
        sb.append(", channelCode = ").append(mSetting.channelCode);
        sb.append(", publishCode = ").append(mSetting.publishChannelCode);
        sb.append(", sdkVersion = ").append(mSetting.sdkVersion);
        sb.append(", deviceId = ").append(mSetting.deviceId);
        return sb.toString();
    }
}

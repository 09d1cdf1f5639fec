/*
 * Keeps an in-memory list of holiday strings and classifies a given date as a holiday or a weekday
 * by matching its "yyyy-MM-dd" form against that list. init first seeds a local file from the app
 * assets if none exists, then asks the server. A successful reply is written to that file and
 * parsed; a failed one falls back to parsing the file. pull replaces the whole list each time, and
 * checkDateType throws until some pull has filled it.
 */
package com.drateno.anti.manager;

import android.content.Context;
import android.text.TextUtils;

import com.drateno.anti.callback.AntiNetCallback;
import com.drateno.anti.constants.DateType;
import com.drateno.anti.exception.MissingHolidaysListException;
import com.drateno.anti.net.Yodo1AntiAddictionNets;
import com.drateno.anti.utils.AssetsFileUtils;
import com.drateno.anti.utils.FileDataUtils;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1NetWorkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HolidaysManager {

    private static final String TAG = "[Yodo1AntiAddiction] [HolidaysManager] ";
    /**
     * Replaced wholesale by pull; it is empty until a pull parses at least one record.
     */
    private ArrayList<String> mHolidayList;

    private static HolidaysManager instance;
    /**
     * The same name is used for the bundled asset and the private cache file, so on a first run
     * the asset content becomes the cache.
     */
    private final static String FILE_NAME = "anti_holidays.json";

    /**
     * Set to true only after a server reply has been stored and parsed; nothing resets it.
     */
    private boolean connectNets = false;

    public static HolidaysManager getInstance(){
        if(instance == null){
            instance = new HolidaysManager();
        }
        return instance;
    }

    private HolidaysManager(){
        mHolidayList = new ArrayList<>();
    }

    /**
     * Reports 200 to the callback when the server list was loaded, -100 when the cached file was
     * used and -1 when neither is available. The callback is called from inside request's
     * callback, not before init returns.
     */
    public void init(final Context context, final AntiNetCallback callback){
        // Seeding before the request means the fallback read below finds the asset content even on
        // a first run with no network.
        createFile(context);
        request(context, new AntiNetCallback() {
            @Override
            public void onResult(int code, String resp) {
                // Any non-200 from request, including the offline -1, takes the cache route.
                if(code!=200){
                    String data = FileDataUtils.read(context, FILE_NAME);
                    if(!TextUtils.isEmpty(data)){
                        YLog.d(TAG + ", init connect nets failed, used local cache holidays list");
                        // pull can leave the list empty if the cached text has no "records" or is
                        // not valid JSON, yet -100 is still reported, and checkDateType would then
                        // throw.
                        pull(data);
                        //本地缓存
                        callback.onResult(-100, "");
                        return;
                    }else{
                        YLog.e(TAG + "File load Error, " + FILE_NAME + " not exists or content is null.");
                        callback.onResult(-1, "");
                        return;
                    }
                }else{
                    // On 200, request has already written the file and parsed the list, so only
                    // the result is passed on.
                    callback.onResult(200, "");
                }
            }
        });
    }

    /**
     * Returns Holidays only on an exact string match with a record. Any date not in the list,
     * including a weekend, is reported as Weekdays. For example, a record "X" matches only a Date
     * that formats to exactly "X".
     */
    public DateType checkDateType(Date currentDate) throws MissingHolidaysListException {
        DateType result = DateType.Weekdays;

        // An empty list counts as a load failure, not as "no holidays".
        if(mHolidayList == null || mHolidayList.size() <= 0){
            throw new MissingHolidaysListException("Class : '" + this.getClass().getName()
                    + "' miss holidayList, beacause is load error");
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        String nowDateStr = sdf.format(currentDate);

        if(!TextUtils.isEmpty(nowDateStr)){
            for (String holidayDate : mHolidayList){
                if(nowDateStr.equals(holidayDate)){
                    result = DateType.Holidays;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * With no network, returns -1 before making any server call. Only the response's "data" object
     * is cached and parsed, so pull expects a "records" array at the top level of that object.
     */
    public void request(final Context context, final AntiNetCallback callback){
        if(!Yodo1NetWorkUtils.isNetworkConnected(context)){
            YLog.d(TAG + "HolidaysLoader.request, Network Not-Connected.");
            callback.onResult(-1, "Network Not-Connected");
            return;
        }

        Yodo1AntiAddictionNets.getInstance().queryHolidayList(new AntiNetCallback() {
            @Override
            public void onResult(int code, String resp) {

                if(code==200){
                    try {
                        JSONObject jsonObject = new JSONObject(resp);
                        JSONObject data = jsonObject.optJSONObject("data");
                        if(data != null && !TextUtils.isEmpty(data.toString())){
                            YLog.d(TAG + "HolidaysLoader.request successful, use server data!");
                            // The file is written before parsing, so the cache is updated even
                            // when "data" holds no records.
                            FileDataUtils.write(context, FILE_NAME, data.toString());
                            pull(data.toString());
                            connectNets = true;
                            callback.onResult(200, "");
                        }else{
                            YLog.w(TAG + "RulesLoader.request error, code = " + code + ", resp = " + resp);
                            callback.onResult(-1, "");
                        }
                    } catch (Exception e) {
                        YLog.e(TAG, e);
                        callback.onResult(-1, "");
                    }
                }else{
                    YLog.w(TAG + "RulesLoader.request error, code = " + code + ", resp = " + resp);
                    callback.onResult(-1, "");
                }
            }
        });
    }

    /**
     * Copies the bundled asset only when no cached file exists, so a stored server list is never
     * overwritten by the asset.
     */
    private void createFile(Context context){
        if(!FileDataUtils.exists(context, FILE_NAME)){
            String json = AssetsFileUtils.readFile(context, FILE_NAME);
            FileDataUtils.write(context, FILE_NAME, json);
        }
    }

    /**
     * The list is reset before parsing, so a parse failure leaves it empty rather than keeping the
     * old dates. Each item in "records" is read with optString, so {"records":["a","b"]} yields
     * two entries, and a missing "records" gives an empty list without an error.
     */
    private void pull(String holidaysContent){
        mHolidayList = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(holidaysContent);
            JSONArray recordsArray = data.optJSONArray("records");

            if(recordsArray!=null && recordsArray.length() > 0){
                for (int i = 0; i < recordsArray.length(); i++) {
                    String dateItem = recordsArray.optString(i);
                    mHolidayList.add(dateItem);
                }
            }
            YLog.d(TAG + "Pull " + toString());
        } catch (Exception e) {
            YLog.e(TAG, e);
        }
    }

    /**
     * True only if a server reply has been stored and parsed since the process started.
     */
    public boolean isConnectNets() {
        return connectNets;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[HolidaysList] : ");
        if(mHolidayList != null){
            for (String item : mHolidayList){
                sb.append(item + ", ");
            }
        }else{
            sb.append("NULL");
        }
        return sb.toString();
    }
}

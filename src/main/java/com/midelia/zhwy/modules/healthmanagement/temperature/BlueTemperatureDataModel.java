/*
 * Parses one reading frame from a Bluetooth thermometer into a TemperatureCommandInfo and reports
 * valid readings to the backend. handleValue checks the frame's first byte, last byte and length.
 * It then reads the measure mode from index 3, the unit from the second-to-last byte and the text
 * payload from index 5 up to the unit byte. A payload equal to an ErrorCode string marks the
 * result as a warning with a description. Any other payload is taken as the temperature and
 * uploaded in Celsius under the user id read in the constructor, with the outcome only logged.
 */
package com.midelia.zhwy.modules.healthmanagement.temperature;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BlueTemperatureDataModel {

    private final String TAG = BlueTemperatureDataModel.class.getSimpleName();

    /**
     * Payload texts that mean a device error rather than a reading. Matching is on the whole
     * payload text, so any extra characters make it a reading.
     */
    interface ErrorCode{
        String Err = "Er.r";
        String ErE = "Er.E";
        String TaHi = "TaHi";
        String TaLo = "TaLo";
        String TbHi = "TbHi";
        String TbLo = "TbLo";
        byte ERROR_ONE = 0x30;// (48)
        byte ERROR_TWO = 0x31;// (49)
    }

    interface MeasureTypeStr{
        String SURFACE = "环境温度";
        String BODY = "体温";
    }

    /**
     * Values of the byte at DATA_MEASURE_MODE_INDEX; measureMode folds the measure and record
     * variant of each kind into one MeasureTypeStr label.
     */
    interface MeasureType{
        byte MEASURE_SURFACE = 0x31;// (49)
        byte RECORD_SURFACE = 0x33;// (51)
        byte RECORD_BODY = 0x32;// (50)
        byte MEASURE_BODY = 0x30;// (48)
    }

    private final String UNIT_C = "℃";
    private final String UNIT_F = "℉";

    private static final byte DATA_FIRST = (byte)0x5E;// (94)
    private static final byte DATA_END = (byte)0x0D;// (13)

    private static int DATA_MEASURE_MODE_INDEX = 3;
    private static int DATA_ERROR_CODE_INDEX = 4;

    /**
     * Stays at its default when no login info is stored; it is read only once, so a later login
     * does not reach an existing instance.
     */
    private String custGlobalId = "";

    public BlueTemperatureDataModel(){
        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
        if (custLoginVo != null){
            custGlobalId = custLoginVo.getGlobalId();
        }
    }

    /**
     * Returns null for a frame that fails verifyCommand. Otherwise the result carries the mode and
     * unit, plus either a temperature or a warning description. For example, an 11-byte frame
     * whose payload bytes spell TaHi becomes a warning reporting high ambient temperature, and
     * nothing is uploaded.
     */
    public TemperatureCommandInfo handleValue(byte[] value){
        if (!verifyCommand(value)){
            return null;
        }
        TemperatureCommandInfo temperatureCommandInfo = new TemperatureCommandInfo();

        String mode = measureMode(value);
        String dataContent = dataContent(value);

        boolean isError = isErrorStatus(dataContent);

        String unit = unit(value);

        temperatureCommandInfo.setMeasureMode(mode);

        if (isError){
            String errorMsg = getErrorDescription(dataContent);

            temperatureCommandInfo.setWaring(true);
            temperatureCommandInfo.setErrorDes(errorMsg);
        }
        else {
            // 数据上报
            temperatureCommandInfo.setWaring(false);
            temperatureCommandInfo.setTemperature(dataContent);
            // Only non-error readings are reported; the raw payload text is passed, and upload
            // converts it according to the unit.
            upload(mode,dataContent,unit);
        }

        temperatureCommandInfo.setUnit(unit);

        return temperatureCommandInfo;
    }

    private void upload(String mode,String temperature,String unit){
        String paramTemperature = "0";
        // A Celsius payload is sent as its text unchanged; a frame with neither unit byte sends
        // "0".
        if (UNIT_C.equals(unit)){
            paramTemperature = temperature;
        }else if (UNIT_F.equals(unit)){
            double temp = 0;
            try {
                temp = Double.parseDouble(temperature);
            }catch (Exception e){
                // ignore
            }
            // Fahrenheit is converted to Celsius: 98.6 gives (98.6 - 32) / 1.8, about 37.0. A
            // payload that does not parse is converted as 0.
            double tempC = (temp - 32)/1.8;
            paramTemperature = String.valueOf(tempC);
        }

        Observable observable;
        switch (mode){
            case MeasureTypeStr.BODY:
                observable = SelrorelFactory.getBasicCommonApiSingleton().rptBodyTempFromHealthDetectRptBase
                        (custGlobalId,"","",paramTemperature,"");
                break;
            case MeasureTypeStr.SURFACE:
                observable = SelrorelFactory.getBasicCommonApiSingleton().saveUserRunDataFromUcBase
                        (custGlobalId,"AMBIENT_TEMPERATURE",paramTemperature);
                break;
            default:
                // An unrecognised or empty mode makes no API call; the empty ReturnValue just
                // passes through the same logging subscriber.
                observable = Observable.just(new ReturnValue());
                break;
        }

        // The request runs on the IO scheduler and the result is logged on the main thread.
        // Failures are only logged and never reach handleValue, which has already returned.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnValue>() {
                    @Override
                    public void call(ReturnValue returnValue) {
                        LogUtils.d(TAG,"温度数据上报："+returnValue.getDesc());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(TAG,"温度数据上报异常："+throwable);
                    }
                });

    }

    private boolean verifyCommand(byte[] data){
        // The first and last bytes are checked, and the length: mode, error code, at least one
        // payload byte and the unit must fit between them.
        if (data == null || data.length < 8 || data[0] != DATA_FIRST || data[data.length - 1] != DATA_END){
            return false;
        }
        return true;
    }

    private String measureMode(byte[] value){
        // 如果体温和环境温度的算法相同，只是测量类型一个是48，一个是49，并且体温存储如果还流程发送，则可做如下兼容
        String measureMode = "";
        // Byte values 48 and 50 map to body temperature and 49 and 51 to ambient. Any other value
        // leaves the mode empty, which upload treats as nothing to report.
        switch (value[DATA_MEASURE_MODE_INDEX]){
            case MeasureType.MEASURE_BODY:
            case MeasureType.RECORD_BODY:
                measureMode = MeasureTypeStr.BODY;
                break;
            case MeasureType.MEASURE_SURFACE:
            case MeasureType.RECORD_SURFACE:
                measureMode = MeasureTypeStr.SURFACE;
                break;
        }
        return measureMode;
    }

    private String unit(byte[] value){
        String unit = "";
        // The unit byte sits just before the end marker; 0x43 gives ℃, 0x46 gives ℉, and anything
        // else gives an empty unit.
        byte unitC = value[value.length - 2];
        if (unitC == 0x43){
            unit = UNIT_C;
        }else if (unitC == 0x46){
            unit = UNIT_F;
        }
        return unit;
    }

    private boolean isErrorStatus(String value){
        // 比较字符串判断异常状况
        switch (value){
            case ErrorCode.Err:
            case ErrorCode.ErE:
            case ErrorCode.TaHi:
            case ErrorCode.TaLo:
            case ErrorCode.TbHi:
            case ErrorCode.TbLo:
                return true;
        }
        return false;
    }

    private String getErrorDescription(String value){
        String des = "";
        // 比较字符串判断异常状况
        switch (value){
            case ErrorCode.Err:
            case ErrorCode.ErE:
                des = "设备读取错误";
                break;
            case ErrorCode.TaHi:
                des = "环境温度过高";
                break;
            case ErrorCode.TaLo:
                des = "环境温度过低";
                break;
            case ErrorCode.TbHi:
                des = "目标温度过高";
                break;
            case ErrorCode.TbLo:
                des = "目标温度过低";
                break;
        }
        return des;
    }

    private String dataContent(byte[] value){
        // 将数据部分（第5字节到倒数第2字节之前）转成String
        int startIndex = 5;
        // Seven bytes are left out: indexes 0 to 4 before the payload, plus the unit and end bytes
        // after it. An 8-byte frame, the smallest verifyCommand accepts, yields one payload byte,
        // and an 11-byte frame yields bytes 5 to 8.
        int contentLength = value.length - 2 - 5;
        byte[] contents = new byte[contentLength];
        System.arraycopy(value,startIndex,contents,0,contentLength);
        // Decoded with the platform default charset.
        return new String(contents);
    }

    /**
     * Plain holder filled by handleValue; temperature stays null for warnings and errorDes stays
     * null for readings.
     */
    public class TemperatureCommandInfo {
        private String temperature;
        private String errorDes;
        private boolean isWaring;
        private String unit;
        private String measureMode;

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getErrorDes() {
            return errorDes;
        }

        public void setErrorDes(String errorDes) {
            this.errorDes = errorDes;
        }

        public boolean isWaring() {
            return isWaring;
        }

        public void setWaring(boolean waring) {
            isWaring = waring;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getMeasureMode() {
            return measureMode;
        }

        public void setMeasureMode(String measureMode) {
            this.measureMode = measureMode;
        }
    }
}

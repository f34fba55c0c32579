package com.seldeno.sdk.ir;

public class AreaIdMapper {

    /**
     * The city id is used as the area id unchanged; fillRemoteKeysByArea normalises it.
     */
    public static int toAreaId(int cityId) {
        return cityId;
    }
}

/*
 * Overrides the SDK controller so that OAID support reports as off, while getOaid returns a random
 * UUID. The UUID is created on the first call and kept in a static field, so every instance shares
 * it for the rest of the process.
 */
package cn.com.brirovan.util;

import com.mob.MobCustomController;

import java.util.UUID;

public class UuidOaidController extends MobCustomController {
    private static String oaid;

    /**是否启用OAID功能  */
    @Override
    public boolean isOaidEnable() {
        return false;
    }

    /**
     * 返回随机生成的UUID作为OAID，生成一次后复用
     */
    @Override
    public String getOaid(){
        if(oaid == null)
            oaid = generateOaid();
        return oaid;
    }

    /**
     * 生成OAID逻辑
     *
     * @return String 生成返回的String
     */
    private String generateOaid() {
        return UUID.randomUUID().toString();
    }
}

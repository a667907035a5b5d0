/*
 * Holds a serializable list of KandV1 entries and an integer upgrade_tip, which is 0 until it is
 * set. Serializing it only succeeds if KandV1 is Serializable too.
 */
package cn.com.brirovan.fucation.bean;

import java.io.Serializable;
import java.util.List;

public class ChangeCuisineBean implements Serializable {
    private List<KandV1> cuisines;
    private int upgrade_tip;


    public List<KandV1> getCuisines() {
        return cuisines;
    }

    public int getUpgrade_tip() {
        return upgrade_tip;
    }

    public void setCuisines(List<KandV1> cuisines) {
        this.cuisines = cuisines;
    }

    public void setUpgrade_tip(int upgrade_tip) {
        this.upgrade_tip = upgrade_tip;
    }
}

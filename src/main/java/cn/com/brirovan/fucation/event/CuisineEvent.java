/*
 * Holds a cuisine choice: the selected KandV1 entries, a combined display name and a category
 * type. The constructor stores the given list reference as is, without copying it.
 */
package cn.com.brirovan.fucation.event;

import cn.com.brirovan.fucation.bean.KandV1;
import java.util.ArrayList;

/**
 * 选择的菜系: 选中的子项、拼好的名称、类别
 */
public class CuisineEvent {

    public ArrayList<KandV1> list;
    public String name;
    public String type;

    public CuisineEvent(ArrayList<KandV1> list, String name, String type) {
        this.list = list;
        this.name = name;
        this.type = type;
    }

    public ArrayList<KandV1> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}

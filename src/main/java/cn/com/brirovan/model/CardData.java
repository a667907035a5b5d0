package cn.com.brirovan.model;

import java.io.Serializable;

public class CardData implements Serializable {
}

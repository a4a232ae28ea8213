package com.misatia.uomanage.bean;

import java.io.Serializable;

/**
 * 订单详情 coachList 里的教练。应用只把列表收下，不读其中的字段，所以这里不声明字段。
 */
public class CoachInfo implements Serializable {
}

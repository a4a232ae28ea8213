/*
 * Serializes a SubmitStadium2Bean for Gson as one JSON object with fixed key names in a fixed
 * order. read returns null, so a bean read through this adapter comes back as null.
 */
package com.misatia.uomanage.adapter;

import com.misatia.uomanage.bean.SubmitStadium2Bean;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SubmitStadium2BeanAdapter extends TypeAdapter<SubmitStadium2Bean>{

    @Override
    public SubmitStadium2Bean read(JsonReader arg0) throws IOException {
        return null;
    }

    @Override
    public void write(JsonWriter writer, SubmitStadium2Bean value)
            throws IOException {
        // Keys are written in this order. Both "price" and "fprice" take their value from
        // getPrice.
        writer.beginObject();
        writer.name("fieldId").value(value.getFieldId());
        writer.name("recordDate").value(value.getRecordDate());
        writer.name("price").value(value.getPrice());
        writer.name("fprice").value(value.getPrice());
        writer.name("fieldName").value(value.getFieldName());
        writer.name("coachPrice").value(value.getCoachPrice());
        writer.name("lightPrice").value(value.getLightPrice());
        writer.name("startTime").value(value.getStartTime());
        writer.name("period").value(value.getPeriod());
        writer.endObject();
    }

}

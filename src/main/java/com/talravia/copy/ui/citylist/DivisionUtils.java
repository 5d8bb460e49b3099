/*
 * Reads the region tree from the raw province resource. The resource is a JSON array of provinces,
 * each with a name and a city array; each city has a name and an area array of county name
 * strings. Every call re-reads and re-parses the whole resource, then walks down by matching
 * names. Any parse or lookup failure is printed and turned into an empty list, so callers get an
 * empty list instead of an exception.
 */
package com.talravia.copy.ui.citylist;

import com.blankj.utilcode.util.ResourceUtils;
import com.talravia.copy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DivisionUtils {

    public static List<Division> getProvince(){
        try {
            JSONArray array=getJson();
            List<Division> divisions=new ArrayList<>();
            for (int i = 0,n=array.length();i<n;i++){
                JSONObject object=array.getJSONObject(i);
                divisions.add(new Division(object.getString("name")));
            }
            // Only provinces are sorted, by name via Division.compareTo. City and county lists
            // keep resource order.
            Collections.sort(divisions);
            return divisions;
        }catch (Exception e){
            e.printStackTrace();
            return Collections.emptyList();
        }
    }


    public static List<Division> getCity(Division province){
        try {
            JSONArray array=getJson();
            List<Division> divisions=new ArrayList<>();
            for (int i = 0,n=array.length();i<n;i++){
                JSONObject object=array.getJSONObject(i);
                // Stops at the first province whose name matches. If nothing matches, the loop
                // ends and an empty list is returned.
                if(object.getString("name").equals(province.getName())){
                    JSONArray cityArray=object.getJSONArray("city");
                    for (int j = 0, l=cityArray.length();j<l;j++){
                        JSONObject city=cityArray.getJSONObject(j);
                        divisions.add(new Division(city.getString("name")));
                    }
                    return divisions;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public static List<Division> getCounty(Division province, Division city){
        try {
            JSONArray array=getJson();
            List<Division> divisions=new ArrayList<>();
            for (int i = 0,n=array.length();i<n;i++){
                JSONObject object=array.getJSONObject(i);
                if(object.getString("name").equals(province.getName())){
                    JSONArray cityArray=object.getJSONArray("city");
                    for (int j = 0, l=cityArray.length();j<l;j++){
                        JSONObject cityObj=cityArray.getJSONObject(j);
                        // Example: for [{name:"A", city:[{name:"B", area:["C","D"]}]}],
                        // getCounty(A, B) returns C and D. A city with the same name under a
                        // different province is not matched.
                        if(cityObj.getString("name").equals(city.getName())){
                            JSONArray areaArray=cityObj.getJSONArray("area");
                            for (int k = 0,m=areaArray.length();k<m;k++){
                                divisions.add(new Division(areaArray.getString(k)));
                            }
                            return divisions;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return Collections.emptyList();
    }



    private static JSONArray getJson(){
        String json= ResourceUtils.readRaw2String(R.raw.province);
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A malformed resource yields an empty array, so the callers' loops run zero times and
        // they return empty lists.
        return new JSONArray();
    }
}

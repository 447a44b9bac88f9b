/*
 * Carries a result code, a message and a map of named values filled through setModel, one pair at
 * a time or merged from another map, where a later put replaces an earlier value under the same
 * key.
 */
package com.velnerex.basic.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ResultSupport implements Serializable{
	private int result;
	private String msg;
	private Map<String, Object> models = new HashMap<String, Object>();
	private final static String JSON_KEY ="data";
	
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public String getData() {
		// Gives the value's toString form, so any stored type becomes text; returns null when no
		// "data" entry exists.
		if(models.containsKey(JSON_KEY)){
			return models.get(JSON_KEY).toString();
		}
		return null;
	}
	
	public Object getModel(String key){
		return getModels().get(key);
	}
	
	public void setModel(String key, Object obj){
		getModels().put(key, obj);
	}
	
	public void setModel(Map<String, Object> map){
		getModels().putAll(map);
	}
	
	public Map<String, Object> getModels() {
		return models;
	}
	@Override
	public String toString() {
		return new StringBuffer().append("result=").append(result).append(";  msg=").append(msg)
				.append(";   body=").append(getData()).toString();
	}
	
}

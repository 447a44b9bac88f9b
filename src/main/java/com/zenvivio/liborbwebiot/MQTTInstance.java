/*
 * Bundles one MQTT Android client with a map from String keys to message listeners and a retry
 * counter starting at 0.
 */
package com.zenvivio.liborbwebiot;

import java.util.HashMap;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;

public class MQTTInstance {
    public MqttAndroidClient mqttAndroidClient;
    public HashMap<String , IMqttMessageListener> mSubscribes = new HashMap<>();
    public int retry = 0;
}

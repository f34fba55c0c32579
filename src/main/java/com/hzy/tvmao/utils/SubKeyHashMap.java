/*
 * Extends HashMap with a secondary index: subKeyMap maps each sub key to a main key, and values
 * are stored only under the main key. putData clears any sub keys already pointing at the main key
 * before adding the new one, so through putData each main key keeps one sub key. The inherited put
 * and remove do not touch subKeyMap.
 */
package com.hzy.tvmao.utils;

import java.util.HashMap;
import java.util.Iterator;

public class SubKeyHashMap<K, S, V> extends HashMap<K, V>{

    private static final long serialVersionUID = 1L;
    public HashMap<S, K> subKeyMap = new HashMap<>();

    /**
     * 根据子Key来删除对应之 删除后返回其对应的主Key，如果没有，则返回Null
     */
    public K removeSubkey(S key) {
        K remove = subKeyMap.remove(key);
        super.remove(remove);
        return remove;
    }

    /**
     * 根据一主一子Key进行存值
     */
    public V putData(K key, S childKey, V value) {
        // 存值之前需要遍历并删除所有主Key为key的子Key
        removeSubKey(key);
        // If childKey already pointed to another main key it is repointed, and that other entry
        // stays reachable only by its main key.
        subKeyMap.put(childKey, key);
        return super.put(key, value);
    }

    public boolean containsSubKey(S key) {
        return subKeyMap.containsKey(key);
    }

    /**
     * 根据第一个Key来获取响应的值
     */
    public V getByFristKey(K key) {
        return super.get(key);
    }

    public V getBySubKey(S subKey) {
        return super.get(subKeyMap.get(subKey));
    }

    private void removeSubKey(K key) {
        // 删除所有指向该主Key的子Key
        Iterator<K> iter = subKeyMap.values().iterator();
        while (iter.hasNext()) {
            K item = iter.next();
            // Matches by identity or equals, so equal but distinct key objects are removed too.
            if (item == key || key.equals(item)) {
                iter.remove();
                LogUtil.d("deleting key " +item);
            }
        }
    }
}

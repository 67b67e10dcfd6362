package com.cyvatix.brainfuck;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 字符索引树
 */
public class CharSearchTree<T>
{
    /**
     * 关键字
     */
    public Character               key;
    
    /**
     * 数据集合
     */
    public Set<T> value    = Collections.synchronizedSet(new HashSet<T>());
    
    /**
     * 后驱节点
     */
    public ConcurrentHashMap<Character, CharSearchTree<T>> next = new ConcurrentHashMap<Character, CharSearchTree<T>>();
}

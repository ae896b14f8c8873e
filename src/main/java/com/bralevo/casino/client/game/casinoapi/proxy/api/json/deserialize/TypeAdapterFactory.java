/*
 * Registry of type adapters keyed by the Class each adapter reports from getAdaptedType, so
 * registering a second adapter for the same class replaces the first. Lookups and removals work
 * either by Class, which is a direct hash lookup, or by fully qualified class name, which scans
 * every key and compares Class.getName. Both getters throw RuntimeException instead of returning
 * null when nothing matches, so callers that need a soft check use hasTypeAdapter first.
 */
package com.bralevo.casino.client.game.casinoapi.proxy.api.json.deserialize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TypeAdapterFactory
{
    private Map<Class<?>, ITypeAdapter<?>> typeAdapterMap = new HashMap<>();
    
    public ITypeAdapter<?> getTypeAdapter(Class<?> classToAdapt)
    {
        // HashMap accepts a null key, so without this check a null class would just miss; the
        // explicit NullPointerException makes that a separate failure.
        Objects.requireNonNull(classToAdapt, "Null is not a key");
        ITypeAdapter<?> result = typeAdapterMap.get(classToAdapt);
        if (result == null)
        {
            throw new RuntimeException("No adapter found for class " + classToAdapt.getName());
        }
        
        return result;
    }
    
    public boolean hasTypeAdapter(Class<?> cls)
    {
        return typeAdapterMap.containsKey(cls);
    }

    public void register(ITypeAdapter<?> typeAdapter)
    {
        typeAdapterMap.put(typeAdapter.getAdaptedType(), typeAdapter);
    }

    public void registerAll(List<ITypeAdapter<?>> typeAdapters)
    {
        for (ITypeAdapter<?> typeAdapter : typeAdapters)
        {
            register(typeAdapter);
        }
    }
    
    public void remove(Class<?> cls)
    {
        // Removing a class that has no adapter leaves the map unchanged.
        typeAdapterMap.remove(cls);
    }

    public boolean hasTypeAdapter(String className)
    {
        // Names must match exactly: "java.lang.String" matches String.class, but "String" does
        // not.
        for (Class<?> cls : typeAdapterMap.keySet())
        {
            if (cls.getName().equals(className))
            {
                return true;
            }
        }
        return false;
    }

    public void remove(ITypeAdapter<?> typeAdapter)
    {
        typeAdapterMap.remove(typeAdapter.getAdaptedType());
    }

    public ITypeAdapter<?> getTypeAdapter(String className)
    {
        Objects.requireNonNull(className, "Null is not a key");
        // When two registered classes share a name, for example the same class from two class
        // loaders, the entry returned depends on HashMap iteration order, which is unspecified.
        for (Map.Entry<Class<?>, ITypeAdapter<?>> entry : typeAdapterMap.entrySet())
        {
            if (entry.getKey().getName().equals(className))
            {
                return entry.getValue();
            }
        }
        throw new RuntimeException("No adapter found for class " + className);
    }
}

// Stand-in for the host class net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    @Override public byte getId() { return 10; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    private static int typeOf(Object v) {
        if (v instanceof Tag t) return t.getId();
        if (v instanceof Byte) return 1;
        if (v instanceof Long) return 4;
        if (v instanceof Double) return 6;
        return 8;
    }

    private Number number(String key) {
        return tags.get(key) instanceof Number n ? n : 0;
    }

    public void m_128356_(String key, long value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public Tag m_128365_(String key, Tag value) { return tags.put(key, value) instanceof Tag t ? t : null; }
    public void m_128379_(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }
    public void putByte(String key, byte value) { tags.put(key, value); }
    public void putDouble(String key, double value) { tags.put(key, value); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        if (!tags.containsKey(key)) return false;
        int id = typeOf(tags.get(key));
        return id == type || type == 99 && tags.get(key) instanceof Number;
    }

    /**
     * Gives null for keys holding strings or numbers, which the game returns as tags.
     */
    public Tag get(String key) { return tags.get(key) instanceof Tag t ? t : null; }
    public long m_128454_(String key) { return number(key).longValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.elementType() == type)) return list;
        return new ListTag();
    }

    public void m_128473_(String key) { tags.remove(key); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints a Java map, not the game's text form.
     */
    @Override public String toString() { return tags.toString(); }
}

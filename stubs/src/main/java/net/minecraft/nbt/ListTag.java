// Stand-in for the host class net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override public byte getId() { return 9; }

    public byte elementType() { return list.isEmpty() ? 0 : list.get(0).getId(); }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.list.add(t.copy()));
        return copy;
    }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override public Tag get(int index) { return list.get(index); }
    @Override public Tag set(int index, Tag tag) { return list.set(index, tag); }
    /**
     * Accepts any tag type, where the game rejects one unlike the list's elements.
     */
    @Override public void add(int index, Tag tag) { list.add(index, tag); }
    @Override public Tag remove(int index) { return list.remove(index); }
    @Override public int size() { return list.size(); }
}

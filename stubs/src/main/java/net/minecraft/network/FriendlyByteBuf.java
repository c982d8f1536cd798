// Stand-in for the host class net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.Arrays;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        if (writerIndex + 4 > data.length) data = Arrays.copyOf(data, data.length * 2);
        ByteBuffer.wrap(data, writerIndex, 4).putInt(value);
        writerIndex += 4;
        return this;
    }

    public int readInt() {
        if (readerIndex + 4 > writerIndex) throw new IndexOutOfBoundsException("read past the written bytes");
        int value = ByteBuffer.wrap(data, readerIndex, 4).getInt();
        readerIndex += 4;
        return value;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Writes three ints (12 bytes); the game packs a position into one long.
        return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
    }

    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
}

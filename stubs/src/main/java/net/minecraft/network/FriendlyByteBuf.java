// Stand-in for the host's net.minecraft.network.FriendlyByteBuf (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.IntFunction;

/** A byte buffer (delegating to a wrapped one) with Minecraft's helpers (var ints, strings, ids, NBT). */
public class FriendlyByteBuf extends ByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public static int getVarIntSize(int value) {
        for (int i = 1; i < 5; i++) {
            if ((value & -1 << i * 7) == 0) return i;
        }
        return 5;
    }

    public int readVarInt() {
        return VarInt.read(this);
    }

    public FriendlyByteBuf writeVarInt(int value) {
        VarInt.write(this, value);
        return this;
    }

    public long readVarLong() {
        return VarInt.readLong(this);
    }

    public FriendlyByteBuf writeVarLong(long value) {
        VarInt.writeLong(this, value);
        return this;
    }

    public String readUtf() {
        return readUtf(32767);
    }

    public String readUtf(int maxLength) {
        return Utf8String.read(this, maxLength);
    }

    public FriendlyByteBuf writeUtf(String value) {
        return writeUtf(value, 32767);
    }

    public FriendlyByteBuf writeUtf(String value, int maxLength) {
        Utf8String.write(this, value, maxLength);
        return this;
    }

    public ResourceLocation readResourceLocation() {
        return ResourceLocation.parse(readUtf());
    }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) {
        return writeUtf(id.toString());
    }

    public BlockPos readBlockPos() {
        // This stub uses three ints (12 bytes) for a position, while Minecraft packs it into one
        // long (8 bytes), so the byte layouts do not match.
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        // Writes three separate ints, the layout readBlockPos above expects; Minecraft's
        // writeBlockPos writes a single packed long instead.
        writeInt(pos.getX());
        writeInt(pos.getY());
        writeInt(pos.getZ());
        return this;
    }

    public UUID readUUID() {
        return new UUID(readLong(), readLong());
    }

    public FriendlyByteBuf writeUUID(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[readVarInt()];
    }

    public FriendlyByteBuf writeEnum(Enum<?> value) {
        return writeVarInt(value.ordinal());
    }

    public @Nullable CompoundTag readNbt() {
        Tag tag = readNbt(this);
        // Any tag other than a compound gives null here, whereas Minecraft's readNbt throws a
        // DecoderException for a non-compound tag and returns null only for the end marker.
        return tag instanceof CompoundTag c ? c : null;
    }

    public FriendlyByteBuf writeNbt(@Nullable Tag tag) {
        writeNbt(this, tag);
        return this;
    }

    /** Reads an unnamed tag (an end tag for "none"). */
    public static Tag readNbt(ByteBuf buf) {
        try {
            byte type = buf.readByte();
            // The "none" marker comes back as EndTag.INSTANCE here, not null as in Minecraft, and
            // no NbtAccounter size limit is applied to what is read.
            if (type == Tag.TAG_END) return EndTag.INSTANCE;
            return NbtIo.readPayload(type, new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read NBT", e);
        }
    }

    public static void writeNbt(ByteBuf buf, @Nullable Tag tag) {
        try {
            if (tag == null) tag = EndTag.INSTANCE;
            buf.writeByte(tag.getId());
            if (tag.getId() != Tag.TAG_END) tag.write(new ByteBufOutputStream(buf));
        } catch (IOException e) {
            // This stub wraps a write failure in IllegalStateException; Minecraft wraps it in an
            // EncoderException.
            throw new IllegalStateException("Failed to write NBT", e);
        }
    }

    public byte[] readByteArray() {
        // The length is taken as sent, with no check against readableBytes as in Minecraft's
        // readByteArray, so a large or negative count fails here only on allocation or on
        // readBytes.
        byte[] bytes = new byte[readVarInt()];
        readBytes(bytes);
        return bytes;
    }

    public FriendlyByteBuf writeByteArray(byte[] bytes) {
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public <T, C extends Collection<T>> C readCollection(IntFunction<C> factory, Reader<T> reader) {
        int n = readVarInt();
        C c = factory.apply(n);
        for (int i = 0; i < n; i++) c.add(reader.read(this));
        return c;
    }

    public <T> List<T> readList(Reader<T> reader) {
        return readCollection(ArrayList::new, reader);
    }

    public <T> void writeCollection(Collection<T> values, Writer<T> writer) {
        writeVarInt(values.size());
        for (T v : values) writer.write(this, v);
    }

    /** Reads one element. */
    @FunctionalInterface
    public interface Reader<T> {
        T read(FriendlyByteBuf buf);
    }

    /** Writes one element. */
    @FunctionalInterface
    public interface Writer<T> {
        void write(FriendlyByteBuf buf, T value);
    }

    // ---- delegation to the wrapped buffer ----

    @Override
    public io.netty.buffer.ByteBufAllocator alloc() {
        return source.alloc();
    }

    @Override
    public byte[] array() {
        return source.array();
    }

    @Override
    public int arrayOffset() {
        return source.arrayOffset();
    }

    @Override
    public io.netty.buffer.ByteBuf asReadOnly() {
        return source.asReadOnly();
    }

    @Override
    public int bytesBefore(byte value) {
        return source.bytesBefore(value);
    }

    @Override
    public int bytesBefore(int length, byte value) {
        return source.bytesBefore(length, value);
    }

    @Override
    public int bytesBefore(int index, int length, byte value) {
        return source.bytesBefore(index, length, value);
    }

    @Override
    public int capacity() {
        return source.capacity();
    }

    @Override
    public FriendlyByteBuf capacity(int newCapacity) {
        source.capacity(newCapacity);
        return this;
    }

    @Override
    public FriendlyByteBuf clear() {
        source.clear();
        return this;
    }

    @Override
    public int compareTo(io.netty.buffer.ByteBuf buffer) {
        return source.compareTo(buffer);
    }

    @Override
    public io.netty.buffer.ByteBuf copy() {
        return source.copy();
    }

    @Override
    public io.netty.buffer.ByteBuf copy(int index, int length) {
        return source.copy(index, length);
    }

    @Override
    public FriendlyByteBuf discardReadBytes() {
        source.discardReadBytes();
        return this;
    }

    @Override
    public FriendlyByteBuf discardSomeReadBytes() {
        source.discardSomeReadBytes();
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf duplicate() {
        return source.duplicate();
    }

    @Override
    public int ensureWritable(int minWritableBytes, boolean force) {
        return source.ensureWritable(minWritableBytes, force);
    }

    @Override
    public FriendlyByteBuf ensureWritable(int minWritableBytes) {
        source.ensureWritable(minWritableBytes);
        return this;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        return source.equals(obj);
    }

    @Override
    public int forEachByte(int index, int length, io.netty.util.ByteProcessor processor) {
        return source.forEachByte(index, length, processor);
    }

    @Override
    public int forEachByte(io.netty.util.ByteProcessor processor) {
        return source.forEachByte(processor);
    }

    @Override
    public int forEachByteDesc(int index, int length, io.netty.util.ByteProcessor processor) {
        return source.forEachByteDesc(index, length, processor);
    }

    @Override
    public int forEachByteDesc(io.netty.util.ByteProcessor processor) {
        return source.forEachByteDesc(processor);
    }

    @Override
    public boolean getBoolean(int index) {
        return source.getBoolean(index);
    }

    @Override
    public byte getByte(int index) {
        return source.getByte(index);
    }

    @Override
    public FriendlyByteBuf getBytes(int index, byte[] dst, int dstIndex, int length) {
        source.getBytes(index, dst, dstIndex, length);
        return this;
    }

    @Override
    public FriendlyByteBuf getBytes(int index, byte[] dst) {
        source.getBytes(index, dst);
        return this;
    }

    @Override
    public FriendlyByteBuf getBytes(int index, io.netty.buffer.ByteBuf dst, int dstIndex, int length) {
        source.getBytes(index, dst, dstIndex, length);
        return this;
    }

    @Override
    public FriendlyByteBuf getBytes(int index, io.netty.buffer.ByteBuf dst, int length) {
        source.getBytes(index, dst, length);
        return this;
    }

    @Override
    public FriendlyByteBuf getBytes(int index, io.netty.buffer.ByteBuf dst) {
        source.getBytes(index, dst);
        return this;
    }

    @Override
    public FriendlyByteBuf getBytes(int index, java.io.OutputStream out, int length) throws java.io.IOException {
        source.getBytes(index, out, length);
        return this;
    }

    @Override
    public FriendlyByteBuf getBytes(int index, java.nio.ByteBuffer dst) {
        source.getBytes(index, dst);
        return this;
    }

    @Override
    public int getBytes(int index, java.nio.channels.FileChannel out, long position, int length) throws java.io.IOException {
        return source.getBytes(index, out, position, length);
    }

    @Override
    public int getBytes(int index, java.nio.channels.GatheringByteChannel out, int length) throws java.io.IOException {
        return source.getBytes(index, out, length);
    }

    @Override
    public char getChar(int index) {
        return source.getChar(index);
    }

    @Override
    public java.lang.CharSequence getCharSequence(int index, int length, java.nio.charset.Charset charset) {
        return source.getCharSequence(index, length, charset);
    }

    @Override
    public double getDouble(int index) {
        return source.getDouble(index);
    }

    @Override
    public float getFloat(int index) {
        return source.getFloat(index);
    }

    @Override
    public int getInt(int index) {
        return source.getInt(index);
    }

    @Override
    public int getIntLE(int index) {
        return source.getIntLE(index);
    }

    @Override
    public long getLong(int index) {
        return source.getLong(index);
    }

    @Override
    public long getLongLE(int index) {
        return source.getLongLE(index);
    }

    @Override
    public int getMedium(int index) {
        return source.getMedium(index);
    }

    @Override
    public int getMediumLE(int index) {
        return source.getMediumLE(index);
    }

    @Override
    public short getShort(int index) {
        return source.getShort(index);
    }

    @Override
    public short getShortLE(int index) {
        return source.getShortLE(index);
    }

    @Override
    public short getUnsignedByte(int index) {
        return source.getUnsignedByte(index);
    }

    @Override
    public long getUnsignedInt(int index) {
        return source.getUnsignedInt(index);
    }

    @Override
    public long getUnsignedIntLE(int index) {
        return source.getUnsignedIntLE(index);
    }

    @Override
    public int getUnsignedMedium(int index) {
        return source.getUnsignedMedium(index);
    }

    @Override
    public int getUnsignedMediumLE(int index) {
        return source.getUnsignedMediumLE(index);
    }

    @Override
    public int getUnsignedShort(int index) {
        return source.getUnsignedShort(index);
    }

    @Override
    public int getUnsignedShortLE(int index) {
        return source.getUnsignedShortLE(index);
    }

    @Override
    public boolean hasArray() {
        return source.hasArray();
    }

    @Override
    public boolean hasMemoryAddress() {
        return source.hasMemoryAddress();
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }

    @Override
    public int indexOf(int fromIndex, int toIndex, byte value) {
        return source.indexOf(fromIndex, toIndex, value);
    }

    @Override
    public java.nio.ByteBuffer internalNioBuffer(int index, int length) {
        return source.internalNioBuffer(index, length);
    }

    @Override
    public boolean isDirect() {
        return source.isDirect();
    }

    @Override
    public boolean isReadOnly() {
        return source.isReadOnly();
    }

    @Override
    public boolean isReadable() {
        return source.isReadable();
    }

    @Override
    public boolean isReadable(int size) {
        return source.isReadable(size);
    }

    @Override
    public boolean isWritable() {
        return source.isWritable();
    }

    @Override
    public boolean isWritable(int size) {
        return source.isWritable(size);
    }

    @Override
    public FriendlyByteBuf markReaderIndex() {
        source.markReaderIndex();
        return this;
    }

    @Override
    public FriendlyByteBuf markWriterIndex() {
        source.markWriterIndex();
        return this;
    }

    @Override
    public int maxCapacity() {
        return source.maxCapacity();
    }

    @Override
    public int maxWritableBytes() {
        return source.maxWritableBytes();
    }

    @Override
    public long memoryAddress() {
        return source.memoryAddress();
    }

    @Override
    public java.nio.ByteBuffer nioBuffer() {
        return source.nioBuffer();
    }

    @Override
    public java.nio.ByteBuffer nioBuffer(int index, int length) {
        return source.nioBuffer(index, length);
    }

    @Override
    public int nioBufferCount() {
        return source.nioBufferCount();
    }

    @Override
    public java.nio.ByteBuffer[] nioBuffers() {
        return source.nioBuffers();
    }

    @Override
    public java.nio.ByteBuffer[] nioBuffers(int index, int length) {
        return source.nioBuffers(index, length);
    }

    @Override
    public java.nio.ByteOrder order() {
        return source.order();
    }

    @Override
    public io.netty.buffer.ByteBuf order(java.nio.ByteOrder endianness) {
        return source.order(endianness);
    }

    @Override
    public boolean readBoolean() {
        return source.readBoolean();
    }

    @Override
    public byte readByte() {
        return source.readByte();
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(byte[] dst, int dstIndex, int length) {
        return source.readBytes(dst, dstIndex, length);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(byte[] dst) {
        // Unlike Minecraft's FriendlyByteBuf, which returns itself from the readBytes overloads
        // that fill a destination, this stub returns whatever the wrapped buffer returns, so calls
        // chained after it lose the helper methods.
        return source.readBytes(dst);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf dst, int dstIndex, int length) {
        return source.readBytes(dst, dstIndex, length);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf dst, int length) {
        return source.readBytes(dst, length);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf dst) {
        return source.readBytes(dst);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(java.io.OutputStream out, int length) throws java.io.IOException {
        return source.readBytes(out, length);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(java.nio.ByteBuffer dst) {
        return source.readBytes(dst);
    }

    @Override
    public int readBytes(java.nio.channels.FileChannel out, long position, int length) throws java.io.IOException {
        return source.readBytes(out, position, length);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(int length) {
        return source.readBytes(length);
    }

    @Override
    public int readBytes(java.nio.channels.GatheringByteChannel out, int length) throws java.io.IOException {
        return source.readBytes(out, length);
    }

    @Override
    public char readChar() {
        return source.readChar();
    }

    @Override
    public java.lang.CharSequence readCharSequence(int length, java.nio.charset.Charset charset) {
        return source.readCharSequence(length, charset);
    }

    @Override
    public double readDouble() {
        return source.readDouble();
    }

    @Override
    public float readFloat() {
        return source.readFloat();
    }

    @Override
    public int readInt() {
        return source.readInt();
    }

    @Override
    public int readIntLE() {
        return source.readIntLE();
    }

    @Override
    public long readLong() {
        return source.readLong();
    }

    @Override
    public long readLongLE() {
        return source.readLongLE();
    }

    @Override
    public int readMedium() {
        return source.readMedium();
    }

    @Override
    public int readMediumLE() {
        return source.readMediumLE();
    }

    @Override
    public io.netty.buffer.ByteBuf readRetainedSlice(int length) {
        return source.readRetainedSlice(length);
    }

    @Override
    public short readShort() {
        return source.readShort();
    }

    @Override
    public short readShortLE() {
        return source.readShortLE();
    }

    @Override
    public io.netty.buffer.ByteBuf readSlice(int length) {
        return source.readSlice(length);
    }

    @Override
    public short readUnsignedByte() {
        return source.readUnsignedByte();
    }

    @Override
    public long readUnsignedInt() {
        return source.readUnsignedInt();
    }

    @Override
    public long readUnsignedIntLE() {
        return source.readUnsignedIntLE();
    }

    @Override
    public int readUnsignedMedium() {
        return source.readUnsignedMedium();
    }

    @Override
    public int readUnsignedMediumLE() {
        return source.readUnsignedMediumLE();
    }

    @Override
    public int readUnsignedShort() {
        return source.readUnsignedShort();
    }

    @Override
    public int readUnsignedShortLE() {
        return source.readUnsignedShortLE();
    }

    @Override
    public int readableBytes() {
        return source.readableBytes();
    }

    @Override
    public int readerIndex() {
        return source.readerIndex();
    }

    @Override
    public FriendlyByteBuf readerIndex(int readerIndex) {
        source.readerIndex(readerIndex);
        return this;
    }

    @Override
    public int refCnt() {
        return source.refCnt();
    }

    @Override
    public boolean release() {
        return source.release();
    }

    @Override
    public boolean release(int decrement) {
        return source.release(decrement);
    }

    @Override
    public FriendlyByteBuf resetReaderIndex() {
        source.resetReaderIndex();
        return this;
    }

    @Override
    public FriendlyByteBuf resetWriterIndex() {
        source.resetWriterIndex();
        return this;
    }

    @Override
    public FriendlyByteBuf retain() {
        source.retain();
        return this;
    }

    @Override
    public FriendlyByteBuf retain(int increment) {
        source.retain(increment);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf retainedDuplicate() {
        return source.retainedDuplicate();
    }

    @Override
    public io.netty.buffer.ByteBuf retainedSlice() {
        return source.retainedSlice();
    }

    @Override
    public io.netty.buffer.ByteBuf retainedSlice(int index, int length) {
        return source.retainedSlice(index, length);
    }

    @Override
    public FriendlyByteBuf setBoolean(int index, boolean value) {
        source.setBoolean(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setByte(int index, int value) {
        source.setByte(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setBytes(int index, byte[] src, int srcIndex, int length) {
        source.setBytes(index, src, srcIndex, length);
        return this;
    }

    @Override
    public FriendlyByteBuf setBytes(int index, byte[] src) {
        source.setBytes(index, src);
        return this;
    }

    @Override
    public FriendlyByteBuf setBytes(int index, io.netty.buffer.ByteBuf src, int srcIndex, int length) {
        source.setBytes(index, src, srcIndex, length);
        return this;
    }

    @Override
    public FriendlyByteBuf setBytes(int index, io.netty.buffer.ByteBuf src, int length) {
        source.setBytes(index, src, length);
        return this;
    }

    @Override
    public FriendlyByteBuf setBytes(int index, io.netty.buffer.ByteBuf src) {
        source.setBytes(index, src);
        return this;
    }

    @Override
    public int setBytes(int index, java.io.InputStream in, int length) throws java.io.IOException {
        return source.setBytes(index, in, length);
    }

    @Override
    public FriendlyByteBuf setBytes(int index, java.nio.ByteBuffer src) {
        source.setBytes(index, src);
        return this;
    }

    @Override
    public int setBytes(int index, java.nio.channels.FileChannel in, long position, int length) throws java.io.IOException {
        return source.setBytes(index, in, position, length);
    }

    @Override
    public int setBytes(int index, java.nio.channels.ScatteringByteChannel in, int length) throws java.io.IOException {
        return source.setBytes(index, in, length);
    }

    @Override
    public FriendlyByteBuf setChar(int index, int value) {
        source.setChar(index, value);
        return this;
    }

    @Override
    public int setCharSequence(int index, java.lang.CharSequence sequence, java.nio.charset.Charset charset) {
        return source.setCharSequence(index, sequence, charset);
    }

    @Override
    public FriendlyByteBuf setDouble(int index, double value) {
        source.setDouble(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setFloat(int index, float value) {
        source.setFloat(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setIndex(int readerIndex, int writerIndex) {
        source.setIndex(readerIndex, writerIndex);
        return this;
    }

    @Override
    public FriendlyByteBuf setInt(int index, int value) {
        source.setInt(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setIntLE(int index, int value) {
        source.setIntLE(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setLong(int index, long value) {
        source.setLong(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setLongLE(int index, long value) {
        source.setLongLE(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setMedium(int index, int value) {
        source.setMedium(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setMediumLE(int index, int value) {
        source.setMediumLE(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setShort(int index, int value) {
        source.setShort(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setShortLE(int index, int value) {
        source.setShortLE(index, value);
        return this;
    }

    @Override
    public FriendlyByteBuf setZero(int index, int length) {
        source.setZero(index, length);
        return this;
    }

    @Override
    public FriendlyByteBuf skipBytes(int length) {
        source.skipBytes(length);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf slice() {
        return source.slice();
    }

    @Override
    public io.netty.buffer.ByteBuf slice(int index, int length) {
        return source.slice(index, length);
    }

    @Override
    public java.lang.String toString() {
        return source.toString();
    }

    @Override
    public java.lang.String toString(java.nio.charset.Charset charset) {
        return source.toString(charset);
    }

    @Override
    public java.lang.String toString(int index, int length, java.nio.charset.Charset charset) {
        return source.toString(index, length, charset);
    }

    @Override
    public FriendlyByteBuf touch() {
        source.touch();
        return this;
    }

    @Override
    public FriendlyByteBuf touch(java.lang.Object hint) {
        source.touch(hint);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf unwrap() {
        return source.unwrap();
    }

    @Override
    public int writableBytes() {
        return source.writableBytes();
    }

    @Override
    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeByte(int value) {
        source.writeByte(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeBytes(byte[] src, int srcIndex, int length) {
        source.writeBytes(src, srcIndex, length);
        return this;
    }

    @Override
    public FriendlyByteBuf writeBytes(byte[] src) {
        source.writeBytes(src);
        return this;
    }

    @Override
    public FriendlyByteBuf writeBytes(io.netty.buffer.ByteBuf src, int srcIndex, int length) {
        source.writeBytes(src, srcIndex, length);
        return this;
    }

    @Override
    public FriendlyByteBuf writeBytes(io.netty.buffer.ByteBuf src, int length) {
        source.writeBytes(src, length);
        return this;
    }

    @Override
    public FriendlyByteBuf writeBytes(io.netty.buffer.ByteBuf src) {
        source.writeBytes(src);
        return this;
    }

    @Override
    public int writeBytes(java.io.InputStream in, int length) throws java.io.IOException {
        return source.writeBytes(in, length);
    }

    @Override
    public FriendlyByteBuf writeBytes(java.nio.ByteBuffer src) {
        source.writeBytes(src);
        return this;
    }

    @Override
    public int writeBytes(java.nio.channels.FileChannel in, long position, int length) throws java.io.IOException {
        return source.writeBytes(in, position, length);
    }

    @Override
    public int writeBytes(java.nio.channels.ScatteringByteChannel in, int length) throws java.io.IOException {
        return source.writeBytes(in, length);
    }

    @Override
    public FriendlyByteBuf writeChar(int value) {
        source.writeChar(value);
        return this;
    }

    @Override
    public int writeCharSequence(java.lang.CharSequence sequence, java.nio.charset.Charset charset) {
        return source.writeCharSequence(sequence, charset);
    }

    @Override
    public FriendlyByteBuf writeDouble(double value) {
        source.writeDouble(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeFloat(float value) {
        source.writeFloat(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeIntLE(int value) {
        source.writeIntLE(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeLong(long value) {
        source.writeLong(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeLongLE(long value) {
        source.writeLongLE(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeMedium(int value) {
        source.writeMedium(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeMediumLE(int value) {
        source.writeMediumLE(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeShort(int value) {
        source.writeShort(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeShortLE(int value) {
        source.writeShortLE(value);
        return this;
    }

    @Override
    public FriendlyByteBuf writeZero(int length) {
        source.writeZero(length);
        return this;
    }

    @Override
    public int writerIndex() {
        return source.writerIndex();
    }

    @Override
    public FriendlyByteBuf writerIndex(int writerIndex) {
        source.writerIndex(writerIndex);
        return this;
    }

    /** String helpers shared with {@link net.minecraft.network.codec.ByteBufCodecs}. */
    public static final class Utf8String {
        private Utf8String() {
        }

        public static String read(ByteBuf buf, int maxLength) {
            int len = VarInt.read(buf);
            // Only the encoded byte count is bounded here, at three bytes per allowed character. A
            // negative length, a buffer with too few bytes and a decoded string longer than
            // maxLength characters are not reported as Minecraft does. The errors are
            // IllegalStateException, not DecoderException.
            if (len > maxLength * 3) throw new IllegalStateException("String too long: " + len);
            byte[] bytes = new byte[len];
            buf.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        public static void write(ByteBuf buf, String value, int maxLength) {
            // This stub throws IllegalStateException where Minecraft throws an EncoderException
            // with the same message.
            if (value.length() > maxLength) throw new IllegalStateException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            VarInt.write(buf, bytes.length);
            buf.writeBytes(bytes);
        }
    }
}

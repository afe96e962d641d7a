// Stand-in for the host's net.minecraft.network.codec.ByteBufCodecs (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.VarInt;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.IntFunction;

/** Stream codecs for the basic types. */
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Byte> BYTE = StreamCodec.of((buf, v) -> buf.writeByte(v), ByteBuf::readByte);
    StreamCodec<ByteBuf, Short> SHORT = StreamCodec.of((buf, v) -> buf.writeShort(v), ByteBuf::readShort);
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(VarInt::write, VarInt::read);
    StreamCodec<ByteBuf, Long> LONG = StreamCodec.of(ByteBuf::writeLong, ByteBuf::readLong);
    StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of(VarInt::writeLong, VarInt::readLong);
    StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
    StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
    StreamCodec<ByteBuf, String> STRING_UTF8 = stringUtf8(32767);
    StreamCodec<ByteBuf, byte[]> BYTE_ARRAY = StreamCodec.of((buf, v) -> {
        VarInt.write(buf, v.length);
        buf.writeBytes(v);
    }, buf -> {
        // Reads the length prefix with no size limit, unlike the game, which rejects an array
        // longer than the readable bytes before allocating.
        byte[] b = new byte[VarInt.read(buf)];
        buf.readBytes(b);
        return b;
    });
    StreamCodec<ByteBuf, Tag> TAG = StreamCodec.of(FriendlyByteBuf::writeNbt, FriendlyByteBuf::readNbt);
    /**
     * Any tag that is not a compound decodes as a new empty compound here, whereas the game throws
     * a decoder error for it.
     */
    StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = TAG.map(
            t -> t instanceof CompoundTag c ? c : new CompoundTag(), c -> c);
    /**
     * Every tag that is not a compound, not only the end tag, decodes as empty here; the game
     * throws for anything other than a compound or an end tag.
     */
    StreamCodec<ByteBuf, Optional<CompoundTag>> OPTIONAL_COMPOUND_TAG = TAG.map(
            t -> t instanceof CompoundTag c ? Optional.of(c) : Optional.empty(), o -> o.<Tag>map(c -> c).orElse(EndTag.INSTANCE));

    static StreamCodec<ByteBuf, String> stringUtf8(int maxLength) {
        return StreamCodec.of((buf, v) -> FriendlyByteBuf.Utf8String.write(buf, v, maxLength), buf -> FriendlyByteBuf.Utf8String.read(buf, maxLength));
    }

    static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory, StreamCodec<? super B, V> codec) {
        return StreamCodec.of((buf, c) -> {
            VarInt.write(buf, c.size());
            for (V v : c) codec.encode(buf, v);
        }, buf -> {
            int n = VarInt.read(buf);
            C c = factory.apply(n);
            for (int i = 0; i < n; i++) c.add(codec.decode(buf));
            return c;
        });
    }

    static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec.CodecOperation<B, V, C> collection(IntFunction<C> factory) {
        return codec -> collection(factory, codec);
    }

    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> collection(ArrayList::new, codec);
    }

    static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> key) {
        return StreamCodec.of((buf, v) -> {
            Registry<T> r = buf.registryAccess().registryOrThrow(key);
            VarInt.write(buf, r.getId(v));
        }, buf -> {
            Registry<T> r = buf.registryAccess().registryOrThrow(key);
            int id = VarInt.read(buf);
            T v = r.byId(id);
            if (v == null) throw new IllegalStateException("Unknown id " + id + " in " + key.location());
            return v;
        });
    }
}

// Stand-in for the host's net.minecraft.nbt.NbtIo (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Binary reading and writing of tags (the usual NBT layout). */
public final class NbtIo {
    private NbtIo() {
    }

    public static void write(CompoundTag tag, DataOutput output) throws IOException {
        writeUnnamedTag(tag, output);
    }

    public static CompoundTag read(DataInput input) throws IOException {
        Tag tag = readUnnamedTag(input);
        if (tag instanceof CompoundTag c) return c;
        throw new IOException("Root tag must be a named compound tag");
    }

    public static void writeUnnamedTag(Tag tag, DataOutput output) throws IOException {
        output.writeByte(tag.getId());
        if (tag.getId() != Tag.TAG_END) {
            output.writeUTF("");
            tag.write(output);
        }
    }

    public static Tag readUnnamedTag(DataInput input) throws IOException {
        byte type = input.readByte();
        if (type == Tag.TAG_END) return EndTag.INSTANCE;
        input.readUTF();
        return readPayload(type, input);
    }

    /** Reads a tag body of the given type. */
    public static Tag readPayload(byte type, DataInput in) throws IOException {
        // No size or nesting-depth accounting is kept in this stub, so deep nesting only stops at
        // a stack overflow; Minecraft's reader limits both.
        switch (type) {
            case Tag.TAG_END:
                return EndTag.INSTANCE;
            case Tag.TAG_BYTE:
                return ByteTag.valueOf(in.readByte());
            case Tag.TAG_SHORT:
                return ShortTag.valueOf(in.readShort());
            case Tag.TAG_INT:
                return IntTag.valueOf(in.readInt());
            case Tag.TAG_LONG:
                return LongTag.valueOf(in.readLong());
            case Tag.TAG_FLOAT:
                return FloatTag.valueOf(in.readFloat());
            case Tag.TAG_DOUBLE:
                return DoubleTag.valueOf(in.readDouble());
            case Tag.TAG_STRING:
                return StringTag.valueOf(in.readUTF());
            case Tag.TAG_LIST: {
                byte elementType = in.readByte();
                int n = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < n; i++) list.add(readPayload(elementType, in));
                return list;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                byte t;
                while ((t = in.readByte()) != Tag.TAG_END) {
                    String key = in.readUTF();
                    c.put(key, readPayload(t, in));
                }
                return c;
            }
            default:
                // Byte, int and long array ids (7, 11, 12) also land here and throw in this stub,
                // while Minecraft reads them.
                throw new IOException("Invalid tag id: " + type);
        }
    }

}

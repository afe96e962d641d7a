// Stand-in for the host's net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.CountingVertexConsumer;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {

    VertexConsumer getBuffer(RenderType renderType);

    /** Stand-in buffer source: one counting consumer per render type; nothing reaches a GPU. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, CountingVertexConsumer> buffers = new LinkedHashMap<>();

        public BufferSource() {
        }

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            return buffers.computeIfAbsent(renderType, t -> new CountingVertexConsumer());
        }

        /** Stand-in: the vertices given so far for a render type (0 if none). */
        public int getVertexCount(RenderType renderType) {
            CountingVertexConsumer c = buffers.get(renderType);
            return c == null ? 0 : c.getVertexCount();
        }

        /**
         * Drops the counts; the real endBatch draws and uploads the buffered vertices.
         */
        public void endBatch() {
            buffers.clear();
        }

        public void endBatch(RenderType renderType) {
            buffers.remove(renderType);
        }
    }
}

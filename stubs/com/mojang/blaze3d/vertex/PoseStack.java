// Stand-in for the game's renderer: a stack of poses, each kept as a translation.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.phys.Vec3;

public class PoseStack {

    private final Deque<Vec3> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Vec3(0, 0, 0)); }

    public void pushPose() { poses.push(poses.peek()); }
    public void popPose() { poses.pop(); }

    public void translate(double x, double y, double z) {
        Vec3 top = poses.pop();
        poses.push(new Vec3(top.x() + x, top.y() + y, top.z() + z));
    }

    public Vec3 translation() { return poses.peek(); }
}

/*
 * Stand-in for the app's native FFmpeg library "ffmpeg_ceshi" (its build is not served by any
 * registry). ActivityMain loads it in a static block; this shared library only lets that load
 * succeed. The FFmpeg work itself is done by the Java stand-in in stubs/com/xxw/luckyff, which
 * runs the machine's ffmpeg. The pom builds it with gcc into target/libffmpeg_ceshi.so.
 */
int JNI_OnLoad(void *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return 0x00010006; /* JNI_VERSION_1_6 */
}

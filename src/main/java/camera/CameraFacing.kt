/*
 * Maps the front and back camera to the integer codes 0 and 1.
 */
package camera

enum class CameraFacing(val value: Int) {
    FRONT(0),
    BACK(1);
}

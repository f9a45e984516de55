/*
 * Empty class that CameraTest expects as the target class in use-case configs.
 */
package usecase;

public class UseCaseTarget {
}

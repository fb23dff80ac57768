/*
 * Lists the two AI processor kinds: a face one and a human one.
 */
package app.ai

enum class AiProcessorType {
    AI_FACE_PROCESSOR,
    AI_HUMAN_PROCESSOR,
}

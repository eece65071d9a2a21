/*
 * Drives a liveness session through three phases in turn: an initializer, a runner and a face
 * step, each installed with updatePhase before it runs. The current phase is pushed into
 * syncState, and mappedState mirrors whichever phase is latest by following that phase's own state
 * flow. Repository messages are passed on through onRepositoryResult. The session's outcome is the
 * first non-null value in resultStateHolder's flow. runLivenessFlow wraps the sequence, turns
 * exceptions into outcomes and closes the face detector on every exit path.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.core.common.UploadConfig
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector
import com.ixrevan.sns.internal.features.data.model.prooface.FaceSessionResult
import com.ixrevan.sns.internal.features.data.network.prooface.FaceRequestBuilder
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FaceAnalyzerWrapper
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceLogger
import com.ixrevan.sns.internal.log.AppLogs
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext

/**
 * Handles complete liveness detection session lifecycle.
 *
 * @param scope Coroutine scope for managing async operations
 * @param repository Repository for liveness processing operations
 * @param faceDetector Face detection component for image analysis
 * @param dependencies Dependencies and parameters of the session
 */
internal class LivenessSessionHandler(
    private val scope: CoroutineScope,
    private val repository: Liveness3dFaceRepository,
    private val faceDetector: FaceDetector,
    private val dependencies: SessionParams2
) {

    // MARK: - State Management

    internal var phase: LivenessSession = IdleLivenessSession()
    /**
     * Starts with the same Idle phase held in phase, so the field and the flow agree before any
     * stage runs.
     */
    private val syncState = MutableStateFlow(phase)
    /**
     * transformLatest cancels collection of the previous phase's state whenever a new phase
     * arrives, so only the current phase feeds this flow. Eagerly starts collecting in scope at
     * once, and LivenessInitial is the value until a phase state is collected.
     */
    val mappedState = syncState.transformLatest {
        emitAll(it.state)
    }.stateIn(scope, SharingStarted.Eagerly, LivenessInitial)
    /**
     * Shared sink for the session result; both awaitResult and runLivenessFlow wait for its first
     * non-null value.
     */
    internal val resultStateHolder = ResultHolder()

    // MARK: - Public Interface

    /**
     * Initiates and waits for the liveness check session outcome.
     *
     * Executes the four-stage flow:
     * 1. Backend session initialization
     * 2. Client-side processing
     * 3. Face verification
     * 4. Result waiting and return
     *
     * @return [SessionOutcome] indicating success, failure, or cancellation
     */
    suspend fun awaitResult(): SessionOutcome {
        val initResult = initLivenessSession()
        return when (initResult) {
            // An InitNone result ends the session as cancelled, without running the runner or the
            // face step.
            InitNone -> return SessionCancelled
            is InitSuccess -> {
                // The runner's FaceSessionResult is handed to the face step, where it is passed to
                // the segment sender.
                val status = processSession(initResult.params)
                runFaceStep(initResult.params, status)
                // The stages do not return the outcome themselves; it comes from the first
                // non-null value delivered to the holder.
                resultStateHolder.flow.filterNotNull().first()
            }
        }
    }

    // MARK: - Session Stages

    private suspend fun initLivenessSession(): InitResult {
        ProofaceLogger.log("LivenessSessionHandler: init Liveness Session")
        val dialogListener = SessionInitializer()
        // The initializer becomes the current phase before init starts, so mappedState follows it
        // while initSession suspends.
        updatePhase(dialogListener)
        // The subscription is made before initSession is awaited, so repository messages reach
        // onRepositoryResult from this point on.
        repository.subscribe { onRepositoryResult(it) }
        return dialogListener.initSession()
    }

    private suspend fun processSession(params: SessionParams): FaceSessionResult {
        val processor = SessionRunner(
            dependencies.scope,
            params,
            dependencies.flow,
            RunnerStateListener(),
            ConcatHelper()
        )
        updatePhase(processor)

        val result = processor.run()
        return result
    }


    private suspend fun runFaceStep(
        params: SessionParams, status: FaceSessionResult
    ) {

        val requestBuilder = FaceRequestBuilder().apply {
            setSessionKey(params.sessionKey)
        }

        val sentryData = SessionServices(
            dependencies.stateHolder.serviceLocator.fingerprint.value,
            dependencies.stateHolder.serviceLocator.commonRepository.value,
            dependencies.stateHolder.serviceLocator.cameraInfo.value
        )

        // The session key reaches the sender twice, through the request builder and through
        // Session4Parameters. The sender also gets the runner's status and the required fragments
        // from init.
        val segmentSender = SegmentSender(
            dependencies.scope,
            UploadConfig(),
            dependencies.stateHolder.segmentApi,
            Session4Parameters(
                dependencies.stateHolder.serviceLocator.requestClient,
                requestBuilder,
                params.sessionKey,
                dependencies.faceAnalyzer,
                sentryData
            ),
            status,
            params.requiredFragments,
            )
        val analyzerWrapper = FaceAnalyzerWrapper(dependencies.faceAnalyzer)
        val faceStep = FaceStep(
            dependencies.scope,
            dependencies.imageUtils,
            dependencies.stateHolder.faceStepSettings,
            segmentSender,
            analyzerWrapper,
            dependencies.faceAnalyzer,
            dependencies.flow,
        )
        // The face step is installed as the phase before pulseFace suspends, so its state reaches
        // mappedState while it runs.
        updatePhase(faceStep)
        faceStep.pulseFace()
    }

    // MARK: - Repository Communication

    internal fun onRepositoryResult(result: Liveness3dFaceRepository.LivenessRepositoryResult) {
        ProofaceLogger.log("LivenessSessionHandler: received LivenessRepository message: $result")
        // Launching in the handler's scope lets the repository callback return at once. Dispatch
        // runs as a separate coroutine, so it may finish after this method returns.
        scope.launch {
            ResultDispatchLambda(this@LivenessSessionHandler, result)()
        }
    }

    // MARK: - State Coordination

    private suspend fun updatePhase(nextPhase: LivenessSession) {
        // The field is written before the emission, so code that reads phase after a new state
        // appears sees the matching phase. StateFlow skips a phase equal to the current one.
        phase = nextPhase
        syncState.emit(nextPhase)
        ProofaceLogger.log("LivenessSessionHandler: phase: $nextPhase")
    }

    // MARK: - Main Session Flow

    suspend fun runLivenessFlow(): SessionOutcome {
        ProofaceLogger.log("LivenessSessionHandler: Session started")

        return try {
            // The first of the full session and a result delivered to the holder wins
            val session = coroutineScope {
                // awaitResult also ends on the holder, but the second branch lets a result
                // delivered during init or processing end the session early. cancelChildren then
                // stops the losing branch, and coroutineScope waits for it to finish.
                select<SessionOutcome> {
                    async { awaitResult() }.onAwait { it }
                    async { resultStateHolder.flow.filterNotNull().first() }.onAwait { it }
                }.also { coroutineContext.cancelChildren() }
            }

            // Switching to an empty phase stops mappedState from following the finished stage.
            updatePhase(EmptyLivenessSession())
            ProofaceLogger.log("LivenessSessionHandler: Session finished: $session")
            session
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            updatePhase(EmptyLivenessSession())
            AppLogs.logger.e("Prooface", "LivenessSessionHandler: Session error: ", e)
            // A SessionAbortException counts as a cancellation; any other exception becomes a
            // failure that carries its cause.
            if (e is SessionAbortException) {
                SessionCancelled
            } else {
                SessionFailure(e)
            }
        } finally {
            // NonCancellable lets close run even when the calling coroutine has been cancelled.
            withContext(NonCancellable) {
                faceDetector.close()
            }
        }
    }
}

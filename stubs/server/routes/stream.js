// Part of the stand-in for the app's backend (the real one can't be had here): stream rooms
// (group calls in a team chat), invites, devices, recorder and screen sharing.
//
// PLAIN STAND-IN FOR THE MEDIA SERVER. The real backend answers each SDP offer from a media
// server (an SFU) and sends that server's ICE candidates. None is available here, so this one
// only keeps each room's members and relays between them:
//   - an offer whose target is the caller (publishing one's own stream) is stored as the caller's
//     description, and the answer is that same text back;
//   - an offer whose target is another member gets that member's stored description as the
//     answer ("" while that member has published none);
//   - ICE candidates sent for another member go to that member; those sent for oneself (or with
//     no target) go to every other member on the call; each carries the sender's userId.
// No media flows through it; it is enough for the app's signalling paths and member lists.
// With ROOM_PENDING_MS > 0, a new room first answers pending=true and sends webrtc:room:created
// that many milliseconds later (the real media server takes a moment to set a room up).

const { badRequest, forbidden, notFound, int, str, bool } = require('../lib/http');

module.exports = function register(router, { state, hub, views: v, iceServers, roomPendingMs }) {
  const ON_CALL = 'ON_CALL';
  const INVITED = 'INVITED';
  const params = (m) => ({ userId: m.userId, cam: m.cam, mic: m.mic, callStatus: m.callStatus });
  const onCall = (room) => [...room.members.values()].filter((m) => m.callStatus === ON_CALL).map((m) => m.userId);
  const isAdmin = (u) => u.rol === 'admin' || u.rol === 'super_admin';

  const announce = (room, activeCall) => {
    const chat = state.chats.get(room.chatId);
    hub.toUsers(state.memberIds(chat), 'webrtc:room:update', { chatId: room.chatId, activeCall });
    hub.toUsers(state.memberIds(chat), 'chat:update', (id) => v.chat(chat, id));
  };

  const myRoom = (userId) => {
    const room = state.rooms.get(state.userRoom.get(userId));
    if (!room || room.members.get(userId)?.callStatus !== ON_CALL) throw badRequest('Not in a stream');
    return room;
  };

  const stopRecording = (room) => {
    if (!room.recording) return;
    const event = { userId: room.recording.userId, chatId: room.chatId, time: Date.now() };
    room.recording = null;
    hub.toUsers(onCall(room), 'webrtc:recorder:disconnect', event);
  };

  const endRoom = (room) => {
    stopRecording(room);
    for (const m of room.members.values()) {
      if (m.callStatus === INVITED) hub.toUser(m.userId, 'webrtc:invite:cancel', { chatId: room.chatId });
    }
    state.rooms.delete(room.chatId);
    announce(room, false);
  };

  const leave = (userId) => {
    const room = state.rooms.get(state.userRoom.get(userId));
    state.userRoom.delete(userId);
    const member = room && room.members.get(userId);
    if (!member) return;
    room.members.delete(userId);
    room.published.delete(userId);
    room.screenPublished.delete(userId);
    const others = onCall(room);
    hub.toUsers(others, 'webrtc:user:disconnect', params(member));
    if (room.screenSharing.delete(userId)) hub.toUsers(others, 'webrtc:screenshare:disconnect', { ...params(member), callStatus: ON_CALL });
    if (room.recording && room.recording.userId === userId) stopRecording(room);
    if (!others.length) endRoom(room);
  };

  const join = (room, userId, cam, mic) => {
    const existing = [...room.members.values()].filter((m) => m.userId !== userId).map(params);
    room.members.set(userId, { userId, cam, mic, callStatus: ON_CALL });
    state.userRoom.set(userId, room.chatId);
    hub.toUser(userId, 'webrtc:user:existing', existing);
    for (const sharer of room.screenSharing) {
      hub.toUser(userId, 'webrtc:screenshare:connect', { ...params(room.members.get(sharer)), cam: true });
    }
    hub.toUsers(onCall(room).filter((id) => id !== userId), 'webrtc:user:connect', params(room.members.get(userId)));
  };

  // Called by server.js when a user's last socket is gone for a few seconds.
  const onUserOffline = (userId) => {
    if (state.userRoom.has(userId)) leave(userId);
  };

  router.add('POST', '/api/webrtc/connect', (r) => {
    const me = r.user.id;
    const chatId = int(r.body.chatId, 'chatId', { required: true });
    const chat = state.chatFor(chatId, me);
    if (chat.type === 'thread') throw badRequest('No streams in a thread');
    const cam = bool(r.body.cam, 'cam', { required: true });
    const mic = bool(r.body.mic, 'mic', { required: true });
    if (state.userRoom.has(me) && state.userRoom.get(me) !== chatId) leave(me);
    let room = state.rooms.get(chatId);
    if (!room) {
      room = { chatId, pending: roomPendingMs > 0, waiting: new Set(), members: new Map(), published: new Map(), screenPublished: new Map(), screenSharing: new Set(), recording: null };
      state.rooms.set(chatId, room);
      if (room.pending) {
        setTimeout(() => {
          if (state.rooms.get(chatId) !== room) return;
          room.pending = false;
          hub.toUsers([...room.waiting], 'webrtc:room:created', { chatId, webrtcConfiguration: { webrtcConfiguration: iceServers } });
          announce(room, true);
        }, roomPendingMs);
      } else {
        announce(room, true);
      }
    }
    if (room.pending) {
      room.waiting.add(me);
      return { webrtcConfiguration: iceServers, pending: true };
    }
    join(room, me, cam, mic);
    return { webrtcConfiguration: iceServers, pending: false };
  });

  router.add('POST', '/api/webrtc/disconnect', (r) => {
    const target = int(r.body.targetUserId, 'targetUserId', { def: r.user.id });
    if (target !== r.user.id) {
      const room = myRoom(r.user.id);
      const chat = state.chats.get(room.chatId);
      const myRole = chat.members.find((m) => m.userId === r.user.id)?.role;
      if (!room.members.has(target)) throw notFound();
      if (myRole !== 'admin' && !isAdmin(r.user)) throw forbidden();
    }
    leave(target);
    return { ok: true };
  });

  router.add('POST', '/api/webrtc/devices', (r) => {
    const room = myRoom(r.user.id);
    const m = room.members.get(r.user.id);
    m.cam = bool(r.body.cam, 'cam', { required: true });
    m.mic = bool(r.body.mic, 'mic', { required: true });
    hub.toUsers(onCall(room), 'webrtc:user:devices', params(m));
    return { ok: true };
  });

  const offer = (screen) => (r) => {
    const me = r.user.id;
    const room = myRoom(me);
    const target = int(r.body.targetUserId, 'targetUserId', { required: true });
    const sdp = str(r.body.offer, 'offer', { required: true });
    const table = screen ? room.screenPublished : room.published;
    if (target === me) {
      if (screen && !room.screenSharing.has(me)) {
        room.screenSharing.add(me);
        hub.toUsers(onCall(room).filter((id) => id !== me), 'webrtc:screenshare:connect', { ...params(room.members.get(me)), cam: true });
      }
      table.set(me, sdp);
      return { userId: me, answer: sdp };
    }
    if (room.members.get(target)?.callStatus !== ON_CALL) throw notFound();
    return { userId: target, answer: table.get(target) || '' };
  };
  router.add('POST', '/api/webrtc/offer', offer(false));
  router.add('POST', '/api/webrtc/screenshare/offer', offer(true));

  const iceCandidates = (event) => (r) => {
    const me = r.user.id;
    const room = myRoom(me);
    const target = int(r.body.targetUserId, 'targetUserId');
    const list = r.body.iceCandidates;
    if (!Array.isArray(list)) throw badRequest('iceCandidates must be a list');
    const to = target !== undefined && target !== me ? [target] : onCall(room).filter((id) => id !== me);
    if (target !== undefined && target !== me && room.members.get(target)?.callStatus !== ON_CALL) throw notFound();
    for (const c of list) {
      const candidate = {
        candidate: str(c && c.candidate, 'candidate', { required: true }),
        sdpMid: str(c.sdpMid, 'sdpMid', { def: '' }),
        sdpMLineIndex: int(c.sdpMLineIndex, 'sdpMLineIndex', { def: 0 }),
      };
      hub.toUsers(to, event, { userId: me, candidate });
    }
    return { ok: true };
  };
  router.add('POST', '/api/webrtc/icecandidates', iceCandidates('webrtc:user:icecandidate'));
  router.add('POST', '/api/webrtc/screenshare/icecandidates', iceCandidates('webrtc:screenshare:icecandidate'));

  // --- invites ---

  // Chat members (and anyone already in the room) matching the search; callStatus is ON_CALL
  // or INVITED for those in the room and "" for the rest.
  router.add('GET', '/api/webrtc/invite/search', (r) => {
    const chat = state.chatFor(int(r.query.chatId, 'chatId', { required: true }), r.user.id);
    const room = state.rooms.get(chat.id);
    const q = str(r.query.search, 'search', { def: '' }).trim().toLowerCase();
    const ids = new Set([...state.memberIds(chat), ...(room ? room.members.keys() : [])]);
    const list = [...ids].filter((id) => id !== r.user.id).map((id) => state.users.get(id))
      .filter((u) => !q || `${u.firstName} ${u.lastName}`.toLowerCase().includes(q) || u.email.toLowerCase().includes(q))
      .map((u) => {
        const m = room && room.members.get(u.id);
        return m ? { id: u.id, cam: m.cam, mic: m.mic, callStatus: m.callStatus } : { id: u.id, cam: false, mic: false, callStatus: '' };
      });
    const offset = int(r.query.offset, 'offset', { def: 0 });
    const limit = int(r.query.limit, 'limit', { def: list.length });
    return { list: list.slice(offset, offset + limit), totalCount: list.length };
  });

  // Invites to the caller's current room.
  router.add('POST', '/api/webrtc/invite', (r) => {
    const me = r.user.id;
    const room = myRoom(me);
    const userIds = r.body.userIds;
    if (!Array.isArray(userIds) || !userIds.length || !userIds.every(Number.isInteger)) throw badRequest('userIds must be a list of user ids');
    const chat = state.chats.get(room.chatId);
    for (const id of new Set(userIds)) {
      state.user(id);
      if (id === me || room.members.get(id)?.callStatus === ON_CALL) continue;
      const m = { userId: id, cam: false, mic: false, callStatus: INVITED };
      room.members.set(id, m);
      hub.toUser(id, 'webrtc:invite:incoming', { eventData: v.chat(chat, id), sender: me });
      hub.toUsers(onCall(room), 'webrtc:user:connect', params(m));
    }
    return { ok: true };
  });

  // Accepting only confirms the invite; the app then connects (POST webrtc/connect).
  router.add('PUT', '/api/webrtc/invite', (r) => {
    const room = state.rooms.get(int(r.body.chatId, 'chatId', { required: true }));
    const m = room && room.members.get(r.user.id);
    if (!m) throw notFound();
    m.accepted = true;
    return { ok: true };
  });

  // The invitee declines; or a member on the call withdraws every open invite of the room.
  router.add('DELETE', '/api/webrtc/invite', (r) => {
    const room = state.rooms.get(int(r.body.chatId, 'chatId', { required: true }));
    const m = room && room.members.get(r.user.id);
    if (!m) return { ok: true };
    const cancelled = m.callStatus === INVITED ? [m] : [...room.members.values()].filter((x) => x.callStatus === INVITED);
    for (const x of cancelled) {
      room.members.delete(x.userId);
      hub.toUser(x.userId, 'webrtc:invite:cancel', { chatId: room.chatId });
      hub.toUsers(onCall(room), 'webrtc:user:disconnect', params(x));
    }
    return { ok: true };
  });

  // --- recorder: the caller's current room (the client sends no chat id) ---

  router.add('POST', '/api/recorder/start', (r) => {
    const room = myRoom(r.user.id);
    if (room.recording) throw badRequest('Already recording');
    room.recording = { userId: r.user.id, startedAt: Date.now() };
    hub.toUsers(onCall(room), 'webrtc:recorder:connect', { userId: r.user.id, chatId: room.chatId, time: room.recording.startedAt });
    return { ok: true };
  });

  router.add('POST', '/api/recorder/stop', (r) => {
    const room = myRoom(r.user.id);
    if (!room.recording) throw badRequest('Not recording');
    room.recording.userId = r.user.id;
    stopRecording(room);
    return { ok: true };
  });

  return { onUserOffline };
};
